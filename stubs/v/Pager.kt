// Stand-ins for R8 names of androidx.compose.foundation.pager (package v): M_2 = PagerState, d_2 = the default
// PagerState (its R8 member j = currentPage), T_2.b = rememberPagerState.
package v

import adapters.handOn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composer

typealias M_2 = PagerState
typealias d_2 = PagerState

fun PagerState.j(): Int = currentPage

/**
 * b ignores mask, so the offset fraction is always rememberPagerState's default, 0.
 */
object T_2 {
    /** rememberPagerState(initialPage) { pageCount() } (mask 3: offset fraction default). */
    @JvmStatic fun b(initialPage: Int, pageCount: () -> Int, composer: Composer, mask: Int): PagerState =
        handOn(composer) { rememberPagerState(initialPage) { pageCount() } }
}
