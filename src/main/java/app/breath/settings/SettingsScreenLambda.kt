package app.breath.settings

import runtime.RuntimeHelpers
import androidx.compose.runtime.Composer
import app.breathe.screen.ViewModelActionHandler
import app.breathing.SleepTimerOption
import app.breathing.viewmodel.BreathingViewModel
import app.breathing.viewmodel.DisplayMode

/**
 * A lambda class that implements Function2 for displaying the Settings screen.
 *
 * @param onDismiss Callback when the screen is dismissed.
 * @param currentTheme The current theme.
 * @param onThemeChange Callback when theme changes.
 * @param userInhaleSound The current inhale sound.
 * @param userExhaleSound The current exhale sound.
 * @param userHoldSound The current hold sound.
 * @param onInhaleSoundChange Callback when inhale sound changes.
 * @param onExhaleSoundChange Callback when exhale sound changes.
 * @param onHoldSoundChange Callback when hold sound changes.
 * @param onPlaySound Callback to play a sound.
 * @param isVibrationEnabled Whether vibration is enabled.
 * @param onVibrationChange Callback when vibration enabled state changes.
 * @param viewModel The view model.
 * @param isBackgroundMusicEnabled Whether background music is enabled.
 * @param backgroundMusicDuration The background music duration.
 * @param onBackgroundMusicEnabledChange Callback when background music enabled state changes.
 * @param onBackgroundMusicDurationChange Callback when background music duration changes.
 * @param useRandomCycleSound Whether the sound auto mode is on.
 * @param onSoundAutoModeChange Callback when the sound auto mode changes.
 * @param paramChanged Flags for tracking changes in composition.
 * @param paramUnchanged Second set of flags for tracking changes in composition.
 */
class SettingsScreenLambda(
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
    paramChanged: Int,
    paramUnchanged: Int
) : Function2<Composer, Int, Unit> {
    /**
     * All values are captured once and never reassigned, so a changed theme, sound or toggle only
     * reaches SettingsScreen through a new instance.
     */
    private val onDismiss: () -> Unit = onDismiss
    private val currentTheme: DisplayMode = currentTheme
    private val onThemeChange: ViewModelActionHandler = onThemeChange
    private val userInhaleSound: String = userInhaleSound
    private val userExhaleSound: String = userExhaleSound
    private val userHoldSound: String = userHoldSound
    private val onInhaleSoundChange: ViewModelActionHandler = onInhaleSoundChange
    private val onExhaleSoundChange: ViewModelActionHandler = onExhaleSoundChange
    private val onHoldSoundChange: ViewModelActionHandler = onHoldSoundChange
    private val onPlaySound: ViewModelActionHandler = onPlaySound
    private val isVibrationEnabled: Boolean = isVibrationEnabled
    private val onVibrationChange: ViewModelActionHandler = onVibrationChange
    private val viewModel: BreathingViewModel = viewModel
    private val isBackgroundMusicEnabled: Boolean = isBackgroundMusicEnabled
    private val backgroundMusicDuration: SleepTimerOption = backgroundMusicDuration
    private val onBackgroundMusicEnabledChange: ViewModelActionHandler = onBackgroundMusicEnabledChange
    private val onBackgroundMusicDurationChange: ViewModelActionHandler = onBackgroundMusicDurationChange
    private val useRandomCycleSound: Boolean = useRandomCycleSound
    private val onSoundAutoModeChange: ViewModelActionHandler = onSoundAutoModeChange
    private val paramChanged: Int = paramChanged
    private val paramUnchanged: Int = paramUnchanged

    /**
     * Both flag words are rebuilt from the stored values on every call; the flags argument passed
     * to invoke is ignored.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Only the first word gets bit 0 forced on, e.g. 0b0110 becomes 0b0111; an odd value stays
        // as it is.
        val updatedChanged = RuntimeHelpers.updateChangedFlags(paramChanged or 1)
        // The second word goes through updateChangedFlags as stored, with no bit added.
        val updatedUnchanged = RuntimeHelpers.updateChangedFlags(paramUnchanged)

        // Nine of these arguments share the type ViewModelActionHandler and three are plain
        // Strings, so swapping two of them still compiles; keep the exact order SettingsScreen
        // declares. The two flag words must stay last, after composer.
        app.breath.settings.SettingsScreen(
            onDismiss,
            currentTheme,
            onThemeChange,
            userInhaleSound,
            userExhaleSound,
            userHoldSound,
            onInhaleSoundChange,
            onExhaleSoundChange,
            onHoldSoundChange,
            onPlaySound,
            isVibrationEnabled,
            onVibrationChange,
            viewModel,
            isBackgroundMusicEnabled,
            backgroundMusicDuration,
            onBackgroundMusicEnabledChange,
            onBackgroundMusicDurationChange,
            useRandomCycleSound,
            onSoundAutoModeChange,
            composer,
            updatedChanged,
            updatedUnchanged
        )
    }
}
