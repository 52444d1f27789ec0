/*
 * A coroutine body that moves a pager forward one page with animation.
 */
package app.breathe.tour

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Scrolls the tour to its next card. */
class NextPageAction(private val pagerState: PagerState, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The target is the current page plus one, read at the moment the action runs.
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
