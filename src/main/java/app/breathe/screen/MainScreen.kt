/*
 * Lays out the main breathing screen and the pieces it is built from. MainScreen collects the view
 * model's flows as states and animates the visual's scale over the current phase's length. It then
 * hands these states, with remembered sheet flags, to BreathingContent. TopBar and
 * ModeSheetContent change the mode, BottomControls shows the session text and start/stop button,
 * and SettingsSheetContent passes the view model's values and actions to the settings sheet. The
 * sheet flags are plain MutableStates that MainScreen owns, so any of these pieces can open or
 * close a sheet by writing them.
 */
package app.breathe.screen

import app.breathing.BreathingState
import app.breathing.viewmodel.DisplayContent
import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.breath.settings.SettingsScreenLambda
import app.breathing.viewmodel.BreathingViewModel
import iam.rebirth.breathe.R
import iam.rebirth.breathe.data.BreathingMode
import iam.rebirth.breathe.data.BreathingModes
import palette.rememberModePalette
import viewmodel.OverlayPhase
import visual.BreathingVisual

/**
 * The main screen (AppComposables.mainScreen): BreathingContent in its container, with the states it reads. The screen
 * stays on while a session runs (CallbackLambda kind 0).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MainScreen(viewModel: BreathingViewModel) {
    val context = LocalContext.current
    val sessionState = viewModel.phaseFlow.collectAsState()
    val currentMode = viewModel.selectedMode.collectAsState()
    val scale = viewModel.scaleFlow.collectAsState()
    // The view model sets the phase's target scale when the phase starts; the visual moves there
    // over the phase's length.
    val phaseSeconds = when (sessionState.value) {
        BreathingState.INHALE -> viewModel.inhaleSeconds
        BreathingState.HOLD_IN -> viewModel.holdInSeconds
        BreathingState.EXHALE -> viewModel.exhaleSeconds
        BreathingState.HOLD_OUT -> viewModel.holdOutSeconds
        // Stopped uses one second, so a return to the rest scale animates over 1000 ms.
        BreathingState.STOPPED -> 1
    }
    // For example, a 4-second inhale gives tween(4000). If the target changes mid-animation, it
    // continues from the current value toward the new target.
    val progress = animateFloatAsState(scale.value, tween(phaseSeconds * 1000), label = "progress")
    val reveal = viewModel.animationTypeFlow.collectAsState()
    // derivedStateOf recomputes only when sessionState changes. Its readers recompose only when
    // the result flips between HIDDEN and SHOWN.
    val overlayPhase = remember {
        derivedStateOf { if (sessionState.value == BreathingState.STOPPED) OverlayPhase.HIDDEN else OverlayPhase.SHOWN }
    }
    val running = sessionState.value != BreathingState.STOPPED
    // Lets code that reads keepScreenOn later, such as the effect's disposal, see the latest
    // running value.
    val keepScreenOn = rememberUpdatedState(running)
    // Keyed on running: each start or stop disposes the previous handle and runs kind 0 again.
    // Kind 0 adds the keep-on flag only while running is true.
    DisposableEffect(running) { CallbackLambda(context, keepScreenOn, 0).invoke(this) as DisposableEffectResult }
    val keepTopBarVisible = remember { mutableStateOf(false) }
    val showModeSheet = remember { mutableStateOf(false) }
    val showSettingsSheet = remember { mutableStateOf(false) }
    // BreathingContent gets this one flag in three positions and showSettingsSheet in two, so
    // those slots all share a single state.
    val option = remember { mutableStateOf(false) }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // Two separate sheet states are created, each skipping the half-open position.
        BreathingContent(
            viewModel,
            rememberModalBottomSheetState(skipPartiallyExpanded = true),
            rememberModalBottomSheetState(skipPartiallyExpanded = true),
            context, sessionState, keepTopBarVisible, showModeSheet, currentMode, progress, reveal, overlayPhase,
            showSettingsSheet, option, option, showSettingsSheet, option
        )
    }
}

/** A tap on the background during a session switches between the phase message and the countdown. */
fun handleBackgroundTap(viewModel: BreathingViewModel, context: Context, sessionState: State<BreathingState>) {
    // Taps while stopped do nothing and are not recorded as user activity.
    if (sessionState.value == BreathingState.STOPPED) return
    viewModel.onUserAction()
    // Any value other than MESSAGE switches to MESSAGE, so a second tap on TIMER toggles back.
    viewModel.statusMessage.value =
        if (viewModel.statusMessage.value == DisplayContent.MESSAGE) DisplayContent.TIMER else DisplayContent.MESSAGE
}

/** The current mode's name; tapping it while stopped opens the mode sheet. */
@Composable
fun TopBar(sessionState: State<BreathingState>, showModeSheet: MutableState<Boolean>, currentMode: State<BreathingMode>) {
    Row(
        modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(16.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // Disabled during a session, so the mode cannot be changed while one runs.
        TextButton(
            onClick = { showModeSheet.value = true },
            enabled = sessionState.value == BreathingState.STOPPED
        ) {
            // The icon is decorative, since the mode name follows as text.
            Icon(painterResource(currentMode.value.iconResId), contentDescription = null, Modifier.size(24.dp))
            Spacer(Modifier.size(8.dp))
            Text(stringResource(currentMode.value.name), style = MaterialTheme.typography.titleMedium)
        }
    }
}

/** One page of the mode pager: the mode's animation at rest, its name and its description. */
@Composable
fun ModePage(modes: List<BreathingMode>, page: Int, progress: State<Float>, sessionState: State<BreathingState>) {
    // page must be a valid index into modes, or this throws.
    val mode = modes[page]
    // The top padding keeps the page clear of the top bar.
    Column(Modifier.fillMaxSize().padding(top = 24.dp), Arrangement.spacedBy(8.dp), Alignment.CenterHorizontally) {
        // Every page reads the same progress and session state, so all pages show the same
        // animation step.
        BreathingVisual(null, progress.value, sessionState.value, mode.animationType, rememberModePalette(mode))
        Text(stringResource(mode.name), style = MaterialTheme.typography.headlineSmall)
        Text(
            stringResource(mode.description),
            Modifier.padding(horizontal = 24.dp),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}

/** One dot per mode; the current page's dot is filled. */
@Composable
fun ModePageIndicator(modes: List<BreathingMode>, pagerState: PagerState) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // currentPage is the page nearest the snap position, so the filled dot moves partway
        // through a swipe.
        modes.indices.forEach { page ->
            val color = if (page == pagerState.currentPage) MaterialTheme.colorScheme.secondary
            else MaterialTheme.colorScheme.surfaceVariant
            Box(Modifier.size(8.dp).background(color, CircleShape))
        }
    }
}

/**
 * Under the visual: the session setup while stopped, the phase message or the countdown while a
 * session runs (MainContentLambda), then the settings button and the start/stop button (AppComposables.sessionButton).
 */
@Composable
fun BottomControls(
    sessionState: State<BreathingState>,
    viewModel: BreathingViewModel,
    overlayPhase: State<OverlayPhase>,
    showSettingsSheet: MutableState<Boolean>,
    option: MutableState<Boolean>
) {
    val phase = viewModel.phaseFlow.collectAsHolder()
    val display = viewModel.statusMessageFlow.collectAsHolder()
    val message = viewModel.statusMessageResFlow.collectAsHolder()
    val remaining = viewModel.remainingSecondsFlow.collectAsHolder()
    // The mode is the only one of these read directly here, and it is used for the session button.
    val mode = viewModel.selectedMode.collectAsState()
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        MainContentLambda(phase, viewModel, display, message, remaining).invoke(this, currentComposer, 0)
        Spacer(Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Settings can be opened from here only while stopped.
            if (sessionState.value == BreathingState.STOPPED) {
                TextButton(onClick = { showSettingsSheet.value = true }) { Text(stringResource(R.string.settings_title)) }
            }
            // Passes the invoke of VibratorProviderLambda kind 0, built with the view model, as
            // the start/stop click action.
            AppComposables.sessionButton(sessionState.value, VibratorProviderLambda(viewModel, 0)::invoke, mode.value, currentComposer, 0)
        }
    }
}

/** The modes (AppComposables.modeRow rows); picking one selects it and closes the sheet. */
@Composable
fun ModeSheetContent(viewModel: BreathingViewModel, showModeSheet: MutableState<Boolean>, option: MutableState<Boolean>) {
    Column(Modifier.fillMaxWidth().padding(vertical = 24.dp)) {
        // The mode is selected before the sheet flag is cleared. The index given to modeRow is the
        // mode's position in BreathingModes.modes.
        BreathingModes.modes.forEachIndexed { index, mode ->
            Box(Modifier.fillMaxWidth().clickable {
                viewModel.selectMode(mode)
                showModeSheet.value = false
            }) {
                AppComposables.modeRow(index, viewModel, currentComposer, 0)
            }
        }
    }
}

/** The settings (SettingsScreen) with the view model's current choices and its actions. */
@Composable
fun SettingsSheetContent(
    viewModel: BreathingViewModel,
    currentMode: State<BreathingMode>,
    option: MutableState<Boolean>,
    showSettingsSheet: MutableState<Boolean>
) {
    // Each current value is read with collectAsState, so this content recomposes whenever one
    // changes and the sheet shows the latest choice. Handler kinds 0 to 8 follow SettingsScreen's
    // parameter order: theme, inhale, exhale and hold sounds, preview, vibration, music on/off,
    // music duration and auto mode. onDismiss closes the sheet by clearing showSettingsSheet.
    SettingsScreenLambda(
        { showSettingsSheet.value = false },
        viewModel.themeModeFlow.collectAsState().value,
        ViewModelActionHandler(viewModel, 0),
        viewModel.inhaleSoundIdFlow.collectAsState().value,
        viewModel.exhaleSoundIdFlow.collectAsState().value,
        viewModel.holdSoundIdFlow.collectAsState().value,
        ViewModelActionHandler(viewModel, 1),
        ViewModelActionHandler(viewModel, 2),
        ViewModelActionHandler(viewModel, 3),
        ViewModelActionHandler(viewModel, 4),
        viewModel.voiceCuesEnabledState.collectAsState().value,
        ViewModelActionHandler(viewModel, 5),
        viewModel,
        viewModel.backgroundMusicEnabledState.collectAsState().value,
        viewModel.timerOptionFlow.collectAsState().value,
        ViewModelActionHandler(viewModel, 6),
        ViewModelActionHandler(viewModel, 7),
        viewModel.soundAutoModeFlow.collectAsState().value,
        ViewModelActionHandler(viewModel, 8),
        0, 0
    ).invoke(currentComposer, 0)
}
