@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.google.ar.sceneform.rendering

import adapters.content
import adapters.handOn
import android.content.res.Resources
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.res.resources

/**
 * An R8-merged holder (not Sceneform): library functions (h = HorizontalPager, E = resources()) and the app's
 * own composables. The library members carry the compiled `composer, changed, default` tail and hand on to
 * foundation and ui; a set bit in the default mask marks a placeholder argument.
 */
object j_2 {
    /** HorizontalPager. The callers pass state, modifier, key and pageContent (mask 7164); the rest take their defaults. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun h(
        state: PagerState, modifier: Modifier?, contentPadding: PaddingValues?, pageSize: PageSize?, beyondViewportPageCount: Int,
        pageSpacing: Float, verticalAlignment: Alignment.Vertical?, flingBehavior: TargetedFlingBehavior?, userScrollEnabled: Boolean,
        reverseLayout: Boolean, key: Function1<*, *>?, pageNestedScrollConnection: NestedScrollConnection?, snapPosition: SnapPosition?,
        pageContent: Any, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = handOn(composer) {
        HorizontalPager(
            state,
            if (default and 2 != 0) Modifier else modifier!!,
            key = if (default and (1 shl 10) != 0) null else key as ((Int) -> Any)?,
        ) { page -> content(pageContent, this, page, currentComposer) }
    }

    /** The current Resources (reads LocalConfiguration so that a configuration change recomposes the reader). */
    @JvmStatic
    fun E(composer: Composer): Resources = handOn(composer) { resources() }

    // ---- The app's composables (placeholder: the main screen's block replaces this) ----

    /** The main screen (placeholder until the main screen lands; shows nothing). */
    @JvmStatic
    fun d(viewModel: Any?, composer: Composer, changed: Int) {}
}
