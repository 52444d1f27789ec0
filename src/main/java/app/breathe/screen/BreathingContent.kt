/*
 * Lays out the breathing screen: a tappable background, a fading top bar, a central area, a fading
 * bottom control bar and two optional modal sheets. While the session is stopped and settings have
 * loaded, the central area is a horizontal pager over the available modes, kept in step with the
 * view model's selected mode in both directions. In any other state it shows the animated visual,
 * driven by progress, session state and reveal type. Bar and sheet visibility come from the State
 * holders passed in. The view model's transition flag hides both bars.
 */
package app.breathe.screen

import app.animation.AnimationType
import app.breathing.BreathingState
import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import iam.rebirth.breathe.data.BreathingMode
import iam.rebirth.breathe.data.BreathingModes

import palette.rememberModePalette
import app.breathing.viewmodel.BreathingViewModel
import viewmodel.OverlayPhase
import visual.BreathingVisual

/**
 * Must run inside a BoxWithConstraints, because paddings scale with maxHeight. State parameters
 * are only read here, while the MutableState flags are handed to child composables or written when
 * a sheet is dismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxWithConstraintsScope.BreathingContent(
    viewModel: BreathingViewModel,
    modeSheetState: SheetState,
    settingsSheetState: SheetState,
    context: Context,
    sessionState: State<BreathingState>,
    keepTopBarVisible: State<Boolean>,
    showModeSheet: MutableState<Boolean>,
    currentMode: State<BreathingMode>,
    progress: State<Float>,
    reveal: State<AnimationType>,
    overlayPhase: State<OverlayPhase>,
    bottomBarToggle: MutableState<Boolean>,
    bottomBarOption: MutableState<Boolean>,
    modeSheetOption: MutableState<Boolean>,
    showSettingsSheet: MutableState<Boolean>,
    settingsOption: MutableState<Boolean>
) {
    // Offset of the central area below the vertical middle and the indicator's inset, both relative to the height
    val contentPadding = maxHeight * 0.555f - maxHeight / 2
    // Worked example at a height of 800dp: contentPadding is 444 - 400 = 44dp on every side, and
    // indicatorPadding is 176dp.
    val indicatorPadding = maxHeight * 0.22f

    // Background layer that swallows taps anywhere not consumed by its children. indication = null
    // means a tap shows no ripple. The bottom bar and sheets are drawn after it in the outer
    // scope, so they sit above it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { handleBackgroundTap(viewModel, context, sessionState) }
            )
    ) {
        // The top bar appears when pinned visible or when the session is stopped, but never while
        // the view model reports a transition.
        val showTopBar = (keepTopBarVisible.value || sessionState.value == BreathingState.STOPPED) &&
            !viewModel.isTransitioning.collectAsState().value

        AnimatedVisibility(
            visible = showTopBar,
            modifier = Modifier.zIndex(1f),
            enter = fadeIn(animationSpec = tween(300, easing = FastOutSlowInEasing)),
            exit = fadeOut(animationSpec = tween(500, easing = FastOutSlowInEasing))
        ) {
            TopBar(sessionState, showModeSheet, currentMode)
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            contentAlignment = Alignment.Center
        ) {
            // The pager is shown only in STOPPED. Every other session state shows the visual
            // instead.
            if (sessionState.value == BreathingState.STOPPED) {
                val modesReady = viewModel.settingsLoadedFlow.collectAsState()
                val selectedMode = viewModel.selectedMode.collectAsState()
                // A spinner is shown until settings load, so the pager is first created with the
                // loaded selected mode as its initial page.
                if (modesReady.value) {
                    val modes = BreathingModes.modes
                    // This is recomputed when the selected mode changes. rememberPagerState uses
                    // initialPage only when it first creates the state, so later changes reach the
                    // pager through the selectedMode effect below.
                    val initialPage = remember(modes, selectedMode.value) { modes.indexOf(selectedMode.value) }
                    val pagerState = rememberPagerState(initialPage = initialPage) { modes.size }
                    val showIndicator = remember { mutableStateOf(false) }
                    val isTransitioning = viewModel.isTransitioning.collectAsState()

                    // The page indicator is only visible while the user swipes between modes
                    LaunchedEffect(pagerState.isScrollInProgress, isTransitioning.value) {
                        // A swipe made during a transition keeps the indicator hidden.
                        showIndicator.value = pagerState.isScrollInProgress && !isTransitioning.value
                    }
                    // Swiping to a page selects its mode
                    LaunchedEffect(pagerState.currentPage) {
                        // Keyed on currentPage, so this also runs on first composition and
                        // re-selects the mode of the initial page.
                        viewModel.selectMode(modes[pagerState.currentPage])
                    }
                    // A mode selected elsewhere moves the pager to its page
                    LaunchedEffect(selectedMode.value) {
                        val index = modes.indexOf(selectedMode.value)
                        // This check ends the feedback loop with the page effect. After a swipe
                        // selects a mode, the resulting selectedMode change finds its index
                        // already equal to currentPage, so the pager does not scroll again. A mode
                        // absent from the list gives -1 and is ignored.
                        if (index >= 0 && index != pagerState.currentPage) {
                            pagerState.scrollToPage(index)
                        }
                    }

                    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                        ModePage(modes, page, progress, sessionState)
                    }

                    AnimatedVisibility(
                        visible = showIndicator.value,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(indicatorPadding),
                        enter = fadeIn(animationSpec = tween(300, easing = FastOutSlowInEasing)),
                        exit = fadeOut(animationSpec = tween(500, easing = FastOutSlowInEasing))
                    ) {
                        // The indicator receives the same pager state, so it follows the current
                        // page during a swipe.
                        ModePageIndicator(modes, pagerState)
                    }
                } else {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(48.dp),
                            color = MaterialTheme.colorScheme.secondary
                        )
                    }
                }
            } else {
                // The first argument is passed as null. The palette is rebuilt from the current
                // mode.
                BreathingVisual(
                    null,
                    progress.value,
                    sessionState.value,
                    reveal.value,
                    rememberModePalette(currentMode.value)
                )
            }
        }
    }

    // This is equivalent to (stopped or overlay not HIDDEN) and not transitioning. For example, a
    // running session with an overlay showing keeps the bar, but the bar hides during any
    // transition.
    val showBottomBar =
        (sessionState.value == BreathingState.STOPPED && !viewModel.isTransitioning.collectAsState().value) ||
            (overlayPhase.value != OverlayPhase.HIDDEN && !viewModel.isTransitioning.collectAsState().value)

    // Worked example: 700dp gives 16dp, 800dp gives 32dp, and exactly 900dp gives 48dp because the
    // test is strictly less than.
    val bottomPadding = if (maxHeight < 720.dp) 16.dp else if (maxHeight < 900.dp) 32.dp else 48.dp

    AnimatedVisibility(
        visible = showBottomBar,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = bottomPadding)
            .zIndex(1f),
        enter = fadeIn(animationSpec = tween(500, easing = FastOutSlowInEasing)),
        exit = fadeOut(animationSpec = tween(500, easing = FastOutSlowInEasing))
    ) {
        BottomControls(sessionState, viewModel, overlayPhase, bottomBarToggle, bottomBarOption)
    }

    // The sheet exists only while the flag is true. Dismissing it writes false. ModeSheetContent
    // gets the same flag, so it can close the sheet itself.
    if (showModeSheet.value) {
        ModalBottomSheet(
            onDismissRequest = { showModeSheet.value = false },
            modifier = Modifier.fillMaxHeight(),
            sheetState = modeSheetState,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            containerColor = MaterialTheme.colorScheme.surface,
            dragHandle = null
        ) {
            ModeSheetContent(viewModel, showModeSheet, modeSheetOption)
        }
    }

    // Unlike the mode sheet, this sheet has no fillMaxHeight, so it takes its default height.
    // SettingsSheetContent receives showSettingsSheet and can close it.
    if (showSettingsSheet.value) {
        ModalBottomSheet(
            onDismissRequest = { showSettingsSheet.value = false },
            sheetState = settingsSheetState,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            containerColor = MaterialTheme.colorScheme.surface,
            dragHandle = null
        ) {
            SettingsSheetContent(viewModel, currentMode, settingsOption, showSettingsSheet)
        }
    }
}
