/*
 * Opens a URL with an ACTION_VIEW intent started from the given context. Variants 0 and 1 use the
 * url unchanged, 2 appends /privacy-policy, and any other value appends /acknowledgments.
 */
package app.legal

import android.content.Context
import android.content.Intent
import android.net.Uri

class OpenUrlAction(
    private val url: String,
    private val context: Context,
    private val variant: Int,
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            1 -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            2 -> context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url + "/privacy-policy")),
            )
            else -> context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url + "/acknowledgments")),
            )
        }
    }
}
