/*
 * Gives callers fixed-signature entry points into Compose, each taking the composer and the change
 * flags last and running its body in handOn with that composer. Most members forward straight to a
 * screen composable and ignore the flags. horizontalPager also reads the default mask to choose
 * between a passed argument and the library default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.breathe.screen

import app.breathing.BreathingState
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.res.resources
import app.breathing.viewmodel.BreathingViewModel
import iam.rebirth.breathe.data.BreathingMode
import iam.rebirth.breathe.data.BreathingSet

/**
 * The composables the decompiled bodies call with the composer they were handed: two library functions
 * (HorizontalPager, resources()) and the app's own composables. The library members carry the compiled `composer, changed, default` tail and hand on to
 * foundation and ui; a set bit in the default mask marks a placeholder argument.
 */
object AppComposables {
    /** HorizontalPager. The callers pass state, modifier, key and pageContent (mask 7164); the rest take their defaults. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun horizontalPager(
        state: PagerState, modifier: Modifier?, contentPadding: PaddingValues?, pageSize: PageSize?, beyondViewportPageCount: Int,
        pageSpacing: Float, verticalAlignment: Alignment.Vertical?, flingBehavior: TargetedFlingBehavior?, userScrollEnabled: Boolean,
        reverseLayout: Boolean, key: Function1<*, *>?, pageNestedScrollConnection: NestedScrollConnection?, snapPosition: SnapPosition?,
        pageContent: Any, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = handOn(composer) {
        // Only modifier (bit 1) and key (bit 10) consult the mask, and every other parameter takes
        // HorizontalPager's default whatever was passed. With the callers' mask 7164 (binary
        // 1101111111100), bits 1 and 10 are clear, so the passed modifier and key are used. A
        // clear bit 1 with a null modifier makes !! throw, and the key cast assumes a function
        // from Int. Each page is drawn by content, which gets the stored pageContent, the pager
        // scope and the page index.
        HorizontalPager(
            state,
            if (default and 2 != 0) Modifier else modifier!!,
            key = if (default and (1 shl 10) != 0) null else key as ((Int) -> Any)?,
        ) { page -> content(pageContent, this, page, currentComposer) }
    }

    /** The current Resources (reads LocalConfiguration so that a configuration change recomposes the reader). */
    @JvmStatic
    fun resources(composer: Composer): Resources = handOn(composer) { resources() }

    // The app's own composables, as the decompiled screens call them (composer and changed last).

    /** The main screen. */
    @JvmStatic
    fun mainScreen(viewModel: BreathingViewModel, composer: Composer, changed: Int) = handOn(composer) { MainScreen(viewModel) }

    /** The session length shown in the setup section. */
    @JvmStatic
    fun remainingTime(viewModel: BreathingViewModel, composer: Composer, changed: Int) =
        handOn(composer) { TimeText(viewModel.remainingSecondsFlow.collectAsState().value, Modifier) }

    /** The setup row of the setup section and the sheets it opens (the scope is the section's column). */
    @JvmStatic
    fun sessionSetup(viewModel: BreathingViewModel, scope: Any?, composer: Composer, changed: Int) =
        handOn(composer) { SessionSetup(viewModel) }

    /** Seconds as m:ss; nothing for null. */
    @JvmStatic
    fun timeText(seconds: Int?, modifier: Modifier, composer: Composer, changed: Int) =
        handOn(composer) { TimeText(seconds, modifier) }

    /** The session setup sheet: the breathwork row, the lengths in minutes and Done. */
    @JvmStatic
    fun sessionSheet(
        title: String, minutes: List<Int>, current: Int, onSelect: (Int) -> Any?, viewModel: BreathingViewModel,
        onDone: () -> Unit, onBreathwork: () -> Any?, composer: Composer, changed: Int
    ) = handOn(composer) { SessionSheet(title, minutes, current, onSelect, viewModel, onDone, onBreathwork) }

    /** The breathwork sets of the current mode. */
    @JvmStatic
    fun breathworkList(
        title: String, sets: List<BreathingSet>, selectedIndex: Int, onSelect: (Int) -> Any?,
        viewModel: BreathingViewModel, composer: Composer, changed: Int
    ) = handOn(composer) { BreathworkList(title, sets, selectedIndex, onSelect, viewModel) }

    /** A row of the mode sheet: the mode at that index. */
    @JvmStatic
    fun modeRow(mode: Int, viewModel: BreathingViewModel, composer: Composer, changed: Int) =
        handOn(composer) { ModeRow(mode, viewModel) }

    /** The start/stop button in the mode's colour. */
    @JvmStatic
    fun sessionButton(state: BreathingState, onClick: () -> Any?, mode: BreathingMode, composer: Composer, changed: Int) =
        handOn(composer) { SessionButton(state, onClick, mode) }
}
