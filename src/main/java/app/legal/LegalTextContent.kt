/*
 * Draws the legal consent panel with Compose. Variant 0 lays out a title, then a paragraph whose
 * middle piece is styled as a link to the legal URL, then a row holding a text button and a filled
 * button. Any other variant wraps that same variant 0 content in a surface with a large shape.
 * Tapping the paragraph opens the URL through OpenUrlAction, while the two buttons run the
 * caller's leftState and rightState actions.
 */
package app.legal

import adapters.handOn
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.breath.compose.ComposeHelpers
import app.breathe.screen.ActivityActionLambda
import iam.rebirth.breathe.R
import kotlin.jvm.functions.Function2

/**
 * context is used only to start the view intent when the paragraph is tapped; leftState and
 * rightState are run unchanged on button taps.
 */
class LegalTextContent(
    private val context: Context,
    private val leftState: ActivityActionLambda,
    private val rightState: ActivityActionLambda,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        handOn(composer) {
        // Only variant 0 builds content itself; any other value creates a fresh variant 0 instance
        // inside the Surface. The Surface's 16 dp padding comes on top of the column's own 16 dp.
        when (variant) {
            // The 4 dp spacedBy gap adds to each explicit Spacer, so the title-to-paragraph gap is
            // 4 + 16 + 4 = 24 dp and the paragraph-to-buttons gap is 4 + 24 + 4 = 32 dp.
            0 -> Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The title uses titleLarge in onSurface, while the paragraph below uses
                // bodyMedium.
                Text(
                    text = ComposeHelpers.stringResource(R.string.legal_text_1, composer),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Read once, so the annotation and the click handler use the same string.
                val legalUrl = ComposeHelpers.stringResource(R.string.breathe_legal_url, composer)
                // The clickable modifier covers the whole Text, so a tap anywhere on the paragraph
                // opens the URL; the pushed string annotation is not read for hit testing here.
                Text(
                    text = buildAnnotatedString {
                        // The first and last pieces keep the onSurfaceVariant color; only the
                        // middle piece is recolored and underlined.
                        withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.onSurfaceVariant)) {
                            append(ComposeHelpers.stringResource(R.string.legal_text_2, composer))
                        }
                        // The underlined link part carries the URL as its annotation
                        pushStringAnnotation(tag = "privacy_policy", annotation = legalUrl)
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFF3485C9),
                                textDecoration = TextDecoration.Underline,
                            ),
                        ) {
                            append(ComposeHelpers.stringResource(R.string.legal_text_3, composer))
                        }
                        // pop() closes the privacy_policy annotation, so the final piece of text
                        // does not carry the URL.
                        pop()
                        withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.onSurfaceVariant)) {
                            append(ComposeHelpers.stringResource(R.string.legal_text_4, composer))
                        }
                    },
                    modifier = Modifier.clickable(
                        onClick = { OpenUrlAction(legalUrl, context, 0).invoke() },
                    ),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The TextButton comes first from the start edge; the Row sets no arrangement, so
                // the 8 dp Spacer is the only gap between the buttons.
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Both buttons reuse the link's color constant, as the text color here and as
                    // the container color on the filled button.
                    TextButton(
                        onClick = { leftState() },
                        colors = ButtonDefaults.textButtonColors(contentColor = Color(0xFF3485C9)),
                    ) { ButtonLabelContent.TEXT_BUTTON.invoke(this, currentComposer, 0) }
                    Spacer(modifier = Modifier.width(8.dp))
                    Button(
                        onClick = { rightState() },
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF3485C9)),
                    ) { ButtonLabelContent.BUTTON.invoke(this, currentComposer, 0) }
                }
            }
            else -> Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                shape = MaterialTheme.shapes.large,
                color = MaterialTheme.colorScheme.surface,
            ) { LegalTextContent(context, leftState, rightState, 0).invoke(currentComposer, 0) }
        }
        }
    }
}
