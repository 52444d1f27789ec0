/*
 * Supplies the content of the two animated panes that ScreenContent variant 0 builds, chosen by
 * variant. Variant 0 shows IntroScreen with ActivityActionLambda(activity, 3) as its action; any
 * other variant shows the main screen for the activity's view model.
 */
package app.breathe.screen

import androidx.compose.animation.AnimatedVisibilityScope
import iam.rebirth.breathe.MainActivity
import intro.IntroScreen
import androidx.compose.runtime.Composer
import runtime.Effects

class AnimatedVisibilityContent(
    val activity: MainActivity,
    val variant: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        when (variant) {
            0 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                IntroScreen.Show(ActivityActionLambda(activity, 3), composer, 0)
                return Unit
            }
            else -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Unit as the key makes the startup effect launch once when this pane enters
                // composition, not again on each recomposition.
                val unit = Unit
                Effects.launchedEffect(composer, unit, ViewModelScopeLaunchSuspend(activity))
                AppComposables.mainScreen(MainActivity.getViewModel(activity), composer, 8)
                return unit
            }
        }
    }
}
