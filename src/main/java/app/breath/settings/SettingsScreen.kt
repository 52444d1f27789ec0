/*
 * Builds the settings sheet and the widgets inside it. SettingsScreen lays out the rows and keeps
 * remembered states that decide which bottom sheet is open: the list of phases, one phase's
 * sounds, or the sleep timer. Rows and sheets reach the widget functions below through lambda
 * objects, and each widget runs its body in handOn with the composer it was given. The user's
 * choices leave through ViewModelActionHandler or CallbackLambda together with the view model.
 */
package app.breath.settings

import app.breathe.screen.CallbackLambda
import adapters.handOn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.breathe.screen.MainContentLambda
import app.breathe.screen.ScreenLambda
import app.breathe.screen.ViewModelActionHandler
import app.breathing.BreathingSounds
import app.breathing.SleepTimerOption
import app.breathing.Sound
import app.breathing.viewmodel.BreathingViewModel
import app.breathing.viewmodel.DisplayMode
import app.legal.OpenUrlAction
import components.UiComponents
import iam.rebirth.breathe.R

// The settings sheet and its widgets, as the decompiled settings lambdas call them (composer and
// the changed flags last).

/**
 * Theme; cue sounds (a sheet per phase with preview, and auto mode); vibration cues; background
 * music and its sleep timer; the privacy policy and acknowledgments pages (OpenUrlAction 2 and 3).
 */
fun SettingsScreen(
    onDismiss: () -> Unit,
    currentTheme: DisplayMode,
    onThemeChange: ViewModelActionHandler,
    userInhaleSound: String,
    userExhaleSound: String,
    userHoldSound: String,
    onInhaleSoundChange: ViewModelActionHandler,
    onExhaleSoundChange: ViewModelActionHandler,
    onHoldSoundChange: ViewModelActionHandler,
    onPlaySound: ViewModelActionHandler,
    isVibrationEnabled: Boolean,
    onVibrationChange: ViewModelActionHandler,
    viewModel: BreathingViewModel,
    isBackgroundMusicEnabled: Boolean,
    backgroundMusicDuration: SleepTimerOption,
    onBackgroundMusicEnabledChange: ViewModelActionHandler,
    onBackgroundMusicDurationChange: ViewModelActionHandler,
    useRandomCycleSound: Boolean,
    onSoundAutoModeChange: ViewModelActionHandler,
    composer: Composer,
    changed: Int,
    changed1: Int
) = handOn(composer) {
    // Read once here and handed to the two OpenUrlAction rows at the end of the column.
    val context = LocalContext.current
    // True while the sheet that lists the three phases is open.
    val showSounds = remember { mutableStateOf(false) }
    // Holds the name of the phase whose sound list is open, or null while that sheet is closed.
    // Any non-null value opens it.
    val soundType = remember { mutableStateOf<Any?>(null) }
    // Typed Any? so it can be handed to MainContentLambda. Only the value true opens the timer
    // sheet, because the check below compares with true.
    val showTimer = remember { mutableStateOf<Any?>(false) }
    // A single URL serves both the privacy policy row and the acknowledgments row. The
    // OpenUrlAction kind, 2 or 3, is what tells them apart.
    val url = stringResource(R.string.breathe_legal_url)
    // The column scrolls vertically, so every row stays reachable on short screens.
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Giving the title weight(1f) pushes the Close button to the end of the header.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.settings_title), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) }
        }
        Text(stringResource(R.string.theme_title), style = MaterialTheme.typography.titleMedium)
        // The theme picker is built by ScreenLambda with kind 2 and invoked at once in this
        // composition.
        ScreenLambda(currentTheme, onThemeChange, viewModel, 0, 2).invoke(currentComposer, 0)
        // Has an empty value text, so the row only shows its label and opens the phase sheet.
        ClickableTitleLambda("", R.string.sounds_title, { showSounds.value = true }, 0).invoke(currentComposer, 0)
        SettingRow(R.string.vibration_title) {
            // Vibration wraps its handler in CallbackLambda kind 3, which records the user action
            // before running onVibrationChange. The music row passes its handler straight through.
            SettingsVibrationLambda(isVibrationEnabled, CallbackLambda(viewModel, onVibrationChange, 3), viewModel, 0, 0)
                .invoke(currentComposer, 0)
        }
        // Uses the same switch lambda as vibration, but with kind 1 and the music state and
        // handler.
        SettingRow(R.string.music_title) {
            SettingsVibrationLambda(isBackgroundMusicEnabled, onBackgroundMusicEnabledChange, viewModel, 0, 1)
                .invoke(currentComposer, 0)
        }
        // The value shown is the current sleep-timer option's label from timerLabel. A tap opens
        // the timer sheet.
        ClickableTitle(
            timerLabel(backgroundMusicDuration), R.string.music_duration_title, { showTimer.value = true },
            currentComposer, 0
        )
        // Opens the shared URL with OpenUrlAction kind 2. The acknowledgments row below uses kind
        // 3.
        ClickableTitle("", R.string.privacy_policy, OpenUrlAction(url, context, 2), currentComposer, 0)
        ClickableTitle("", R.string.acknowledgments, OpenUrlAction(url, context, 3), currentComposer, 0)
    }
    // The sheets sit outside the Column, so they are not part of the scrolling content. Each one
    // composes only while its flag is set.
    SettingsSheet(showSounds.value, { showSounds.value = false }) {
        // The phase sheet receives soundType, the state whose value opens the second sheet.
        SoundSheetContentLambda(
            currentTheme, stringResource(R.string.sounds_title), stringResource(R.string.sounds_subtitle),
            stringResource(R.string.sounds_instruction), useRandomCycleSound, onSoundAutoModeChange, viewModel, soundType
        ).invoke(t.w_2, currentComposer, 0)
    }
    // The cast requires soundType to hold either a String or null.
    val type = soundType.value as String?
    SettingsSheet(type != null, { soundType.value = null }) {
        // Any value other than "inhale" or "exhale" falls to the hold sounds, so an unknown phase
        // name shows the hold list.
        val (sounds, selected, onSelect) = when (type) {
            "inhale" -> Triple(BreathingSounds.inhaleSounds, userInhaleSound, onInhaleSoundChange)
            "exhale" -> Triple(BreathingSounds.exhaleSounds, userExhaleSound, onExhaleSoundChange)
            else -> Triple(BreathingSounds.holdSounds, userHoldSound, onHoldSoundChange)
        }
        // Only the sound ids go to the sheet. The selection callback forwards the picked id to
        // that phase's ViewModelActionHandler.
        SoundLabelSheetLambda(
            currentTheme, sounds.map { it.id }, selected, { onSelect(it) }, onPlaySound, viewModel,
            useRandomCycleSound, onSoundAutoModeChange, soundType
        ).invoke(t.w_2, currentComposer, 0)
    }
    // Compares with true because showTimer is typed Any?. MainContentLambda also receives
    // showTimer, the state that hides this sheet when it is set to false.
    SettingsSheet(showTimer.value == true, { showTimer.value = false }) {
        MainContentLambda(currentTheme, backgroundMusicDuration, onBackgroundMusicDurationChange, viewModel, showTimer)
            .invoke(this, currentComposer, 0)
    }
}

/** The sleep-timer options, the current one marked; a pick goes to onDurationChange as its index. */
fun DurationPicker(
    title: String, currentDuration: SleepTimerOption, onDurationChange: (Int) -> Unit, viewModel: BreathingViewModel,
    composer: Composer, changed: Int
) = handOn(composer) {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        // The indices follow SleepTimerOption.entries order, so onDurationChange receives a
        // position in that list, for example 0 for the first entry. The radio button and the
        // option label report the same index.
        SleepTimerOption.entries.forEachIndexed { index, option ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = option == currentDuration, onClick = { onDurationChange(index) })
                UiComponents.durationOption(option, { onDurationChange(index) }, currentComposer, 0)
            }
        }
    }
}

/** The vibration cues switch; onChange records the user action and stores the choice. */
fun VibrationSwitch(enabled: Boolean, onChange: CallbackLambda, viewModel: BreathingViewModel, composer: Composer, changed: Int) =
    handOn(composer) { Switch(checked = enabled, onCheckedChange = { onChange(it) }) }

/** An on/off switch for a view model action (music, auto sounds). */
fun EnabledSwitch(
    enabled: Boolean, onChange: ViewModelActionHandler, viewModel: BreathingViewModel, composer: Composer, changed: Int
) = handOn(composer) { Switch(checked = enabled, onCheckedChange = { CallbackLambda(onChange, viewModel, 4)(it) }) }

/** A tappable settings row: the label, then the current value (title). */
fun ClickableTitle(title: String, titleResourceId: Int, onClick: () -> Unit, composer: Composer, changed: Int) =
    handOn(composer) {
        // The whole row is the click target.
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(titleResourceId), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            // An empty title leaves only the label visible, as the privacy and sounds rows use it.
            Text(title, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.secondary)
        }
    }

/** The cue sounds: auto mode, and one row per phase that opens its sound list (onSelect with the phase). */
fun SoundSheetContent(
    titleText: String, subtitleText: String, instructionText: String, onSelect: (String) -> Unit, enabled: Boolean,
    onEnabledChange: ViewModelActionHandler, viewModel: BreathingViewModel, composer: Composer, changed: Int
) = handOn(composer) {
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(titleText, style = MaterialTheme.typography.titleLarge)
        Text(subtitleText, style = MaterialTheme.typography.bodyMedium)
        // The auto switch goes through EnabledSwitch, where CallbackLambda kind 4 runs the action
        // before recording user activity.
        SettingRow(R.string.sound_auto) { EnabledSwitch(enabled, onEnabledChange, viewModel, currentComposer, 0) }
        Text(instructionText, style = MaterialTheme.typography.bodySmall)
        // The ids are collected from the view model here rather than passed in. This lets the
        // labels follow the stored choice while the sheet stays open.
        val inhale = viewModel.inhaleSoundIdFlow.collectAsState().value
        val exhale = viewModel.exhaleSoundIdFlow.collectAsState().value
        val hold = viewModel.holdSoundIdFlow.collectAsState().value
        // Each row shows its current sound as a 1-based position. It reports its phase name to
        // onSelect, using the same names SettingsScreen matches when it picks a list.
        ClickableTitle(soundLabel(BreathingSounds.inhaleSounds, inhale), R.string.inhale_sound_title, { onSelect("inhale") }, currentComposer, 0)
        ClickableTitle(soundLabel(BreathingSounds.exhaleSounds, exhale), R.string.exhale_sound_title, { onSelect("exhale") }, currentComposer, 0)
        ClickableTitle(soundLabel(BreathingSounds.holdSounds, hold), R.string.hold_sound_title, { onSelect("hold") }, currentComposer, 0)
    }
}

/** One phase's sounds: a tap picks one, Play previews it (onPlaySound takes the sound's file path). */
fun SoundLabelSheet(
    title: String, soundOptions: List<String>, selectedSound: String, onSoundSelected: (String) -> Unit,
    onPlaySound: ViewModelActionHandler, viewModel: BreathingViewModel, enabled: Boolean,
    onEnabledChange: ViewModelActionHandler, composer: Composer, changed: Int
) = handOn(composer) {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        SettingRow(R.string.sound_auto) { EnabledSwitch(enabled, onEnabledChange, viewModel, currentComposer, 0) }
        // Labels are 1-based positions in this list, so the third id shows as option 3, matching
        // soundLabel.
        soundOptions.forEachIndexed { index, id ->
            Row(
                Modifier.fillMaxWidth().clickable { onSoundSelected(id) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selection is compared by id, so a selectedSound that is not in the list leaves
                // every button unselected.
                RadioButton(selected = id == selectedSound, onClick = { onSoundSelected(id) })
                Text(stringResource(R.string.sound_option, index + 1), Modifier.weight(1f))
                // Looks the id up across all three phase lists to get its file path. first throws
                // NoSuchElementException if no sound has that id.
                TextButton(onClick = { onPlaySound(allSounds.first { it.id == id }.filePath) }) {
                    Text(stringResource(R.string.play))
                }
            }
        }
    }
}

/** Kind 1: puts the picked phase into state, which opens that phase's sound list. */
class SoundDeleteChangeHandler(private val state: MutableState<Any?>, private val kind: Int) : (String) -> Unit {
    /**
     * Stores the picked value unchanged. In SettingsScreen any non-null value opens the sound-list
     * sheet.
     */
    override fun invoke(value: String) {
        state.value = value
    }
}

/**
 * Joined in inhale, exhale, hold order and built once at file initialisation. It is used only for
 * the Play lookup.
 */
private val allSounds: List<Sound> = BreathingSounds.inhaleSounds + BreathingSounds.exhaleSounds + BreathingSounds.holdSounds

/**
 * An id that is not in the list gives indexOfFirst -1, so the label shows option 0.
 */
@Composable
private fun soundLabel(sounds: List<Sound>, id: String): String =
    stringResource(R.string.sound_option, sounds.indexOfFirst { it.id == id } + 1)

/** The label of a sleep-timer option. */
@Composable
internal fun timerLabel(option: SleepTimerOption): String = when (option) {
    // DISABLED and INFINITE have their own texts. Every other option shows its minutes converted
    // with toInt().
    SleepTimerOption.DISABLED -> stringResource(R.string.timer_off)
    SleepTimerOption.INFINITE -> stringResource(R.string.timer_no_limit)
    else -> stringResource(R.string.timer_minutes, option.minutes.toInt())
}

/**
 * The label takes the remaining width, so the control sits at the end of the row.
 */
@Composable
private fun SettingRow(label: Int, control: @Composable RowScope.() -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(label), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        control()
    }
}

/**
 * Composes the bottom sheet only while visible is true, and setting it false removes the sheet
 * from composition at once. onDismiss runs when the sheet requests dismissal, such as a tap
 * outside it or a swipe down.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SettingsSheet(visible: Boolean, onDismiss: () -> Unit, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
    if (visible) ModalBottomSheet(onDismissRequest = onDismiss, content = content)
}
