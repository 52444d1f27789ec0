package app.breath.settings

import runtime.RuntimeHelpers
import androidx.compose.runtime.Composer

/**
 * A two-parameter function that renders a clickable title.
 *
 * @param title The title text.
 * @param titleResourceId The resource ID for the title.
 * @param onClick The callback for when the title is clicked.
 * @param changedFlags Flags for tracking changes.
 */
class ClickableTitleLambda(
    title: String,
    titleResourceId: Int,
    onClick: () -> Unit,
    changedFlags: Int
) : Function2<Composer, Int, Unit> {
    private val title: String = title
    private val titleResourceId: Int = titleResourceId
    private val onClick: () -> Unit = onClick
    private val changedFlags: Int = changedFlags

    /**
     * The flags argument goes unused; ClickableTitle always gets changedFlags with bit 0 forced
     * on, so 4 is passed as 5 before updateChangedFlags.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ClickableTitle(
            title,
            titleResourceId,
            onClick,
            composer,
            RuntimeHelpers.updateChangedFlags(changedFlags or 1) // Update changed flags
        )
    }
}
