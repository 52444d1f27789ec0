/*
 * Composable label bodies for the legal panel's buttons: variant 0 shows the ok string, and any
 * other variant shows the agree string. The two shared instances, TEXT_BUTTON and BUTTON, are the
 * ones LegalTextContent passes as the content of its TextButton and its Button.
 */
package app.legal

import adapters.handOn
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.breath.compose.ComposeHelpers
import iam.rebirth.breathe.R
import kotlin.jvm.functions.Function3

class ButtonLabelContent(private val variant: Int) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        handOn(composer) {
        when (variant) {
            0 -> Text(text = ComposeHelpers.stringResource(R.string.ok, composer))
            else -> Text(text = ComposeHelpers.stringResource(R.string.agree, composer))
        }
        }
    }

    companion object {
        val TEXT_BUTTON = ButtonLabelContent(0)
        val BUTTON = ButtonLabelContent(1)
    }
}
