/*
 * Holds a breathing session's state and settings as state flows for the screens, and runs each
 * phase. startPhase sets the phase and its status label, plays the cue sound and vibration, sets
 * the scale, then suspends while the elapsed time ticks in 200 ms steps, so a caller runs phases
 * by calling it in turn. Settings come from a Preferences DataStore: collectDataStorePreferences
 * applies the first read, raises the loaded flag, then applies every later change through
 * applyPreferences. Selection methods update the flows at once and save to the store in launched
 * coroutines. togglePlayback starts a session or calls stopSession, which returns the flows to
 * idle, and onCleared releases the music manager, the bound services and the SoundPool.
 */
package app.breathing.viewmodel

import app.breathing.BreathingState
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.breathing.BreathingSounds
import app.breathing.SleepTimerOption
import app.breathing.config.BreathingDefaults
import app.music.BackgroundMusicManager
import iam.rebirth.breathe.R
import iam.rebirth.breathe.data.BreathingColorScheme
import iam.rebirth.breathe.data.BreathingModes
import iam.rebirth.breathe.data.CustomBreathingSet
import iam.rebirth.breathe.service.BackgroundMusicService
import iam.rebirth.breathe.service.BreathingService
import iam.rebirth.breathe.data.BreathingMode
import service.binder.BreathingBinder
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class BreathingViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        /**
         * Holds the custom set as a JSON string of CustomBreathingSet; applyPreferences decodes it
         * and saveSettings writes it.
         */
        private val CUSTOM_BREATHING_SET_KEY = stringPreferencesKey("custom_breathing_set")

        /**
         * Read as true when absent; applyPreferences reads it and saveSettings writes it.
         */
        internal val SOUND_AUTO_MODE_KEY = booleanPreferencesKey("sound_auto_mode")

        /**
         * Gives code outside the class the same key as the private constant, so both read and
         * write one entry.
         */
        fun getCustomBreathingSetKey() = CUSTOM_BREATHING_SET_KEY
    }

    private val settingsDataStore: DataStore<Preferences> = application.applicationContext.settingsDataStore

    /**
     * STOPPED means no session is running; applyPreferences resets the remaining time only while
     * the phase is STOPPED.
     */
    private val _phase = MutableStateFlow(BreathingState.STOPPED)
    val phaseFlow = _phase.asStateFlow()

    private val breathingDefaults = BreathingDefaults

    private val _targetScale = MutableStateFlow(1f)

    private val _scale = MutableStateFlow(1f)
    val scaleFlow = _scale.asStateFlow()

    /**
     * Session length in seconds, 180 until the settings load; stopSession copies it back into the
     * remaining time.
     */
    private val _durationSeconds = MutableStateFlow(180)
    val durationSecondsFlow = _durationSeconds.asStateFlow()

    private val _remainingSeconds = MutableStateFlow(180)
    val remainingSecondsFlow = _remainingSeconds.asStateFlow()

    /**
     * togglePlayback cancels it before a new start and stopSession cancels it on stop.
     */
    internal var animationJob: Job? = null
    private var _hapticJob: Job? = null

    /**
     * Phase lengths in seconds for the current set, overwritten by updateCurrentDurations;
     * startPhase builds the alternate-nostril step list from them.
     */
    internal var inhaleSeconds = 4
    internal var holdInSeconds = 4
    internal var exhaleSeconds = 4
    internal var holdOutSeconds = 4

    internal val themeModeKey = stringPreferencesKey("theme_mode")

    private val _themeMode = MutableStateFlow(DisplayMode.SYSTEM)
    val themeModeFlow = _themeMode.asStateFlow()

    private val _isSystemDark = MutableStateFlow(false)

    /**
     * Looked up on first use, which is the first vibration or the vibrator.cancel in stopSession.
     */
    internal val vibrator: Vibrator by lazy {
        (getApplication<Application>().getSystemService(Context.VIBRATOR_SERVICE)) as Vibrator
    }

    /**
     * Remembered set index per mode, keyed by the mode's name value turned into a string, and
     * stored as JSON under setIndexKey.
     */
    internal var setIndexMap: MutableMap<String, Int> = mutableMapOf()

    /**
     * Keys for the chosen cue sound ids; loadModeSounds writes them and applyPreferences reads
     * them, falling back to the defaults.
     */
    internal val userInhaleSoundKey = stringPreferencesKey("user_inhale_sound")
    internal val userExhaleSoundKey = stringPreferencesKey("user_exhale_sound")
    internal val userHoldSoundKey = stringPreferencesKey("user_hold_sound")

    // --- Sound selection ---
    private val _inhaleSoundId = MutableStateFlow(BreathingSounds.defaultInhale.id)
    val inhaleSoundIdFlow = _inhaleSoundId.asStateFlow()

    private val _exhaleSoundId = MutableStateFlow(BreathingSounds.defaultExhale.id)
    val exhaleSoundIdFlow = _exhaleSoundId.asStateFlow()

    private val _holdSoundId = MutableStateFlow(BreathingSounds.defaultHold.id)
    val holdSoundIdFlow = _holdSoundId.asStateFlow()

    /**
     * Gates the vibration cues in startPhase; applyPreferences reads it from voiceKey and uses
     * false when the key is absent.
     */
    private val _voiceCuesEnabled = MutableStateFlow(false)
    val voiceCuesEnabledState = _voiceCuesEnabled

    internal val _isTransitioning = MutableStateFlow(false)

    /** The 1 s reset before a session's first phase, while the phase is still STOPPED. */
    val isTransitioning = _isTransitioning.asStateFlow()

    /**
     * Starts true, and stopSession sets it back to true.
     */
    private val _isReady = MutableStateFlow(true)
    /**
     * The view reads as ready while transitioning too. The upstream stays active for 5 s after the last
     * subscriber leaves.
     */
    val readyState: StateFlow<Boolean> =
        combine(_isReady, _isTransitioning) { isReady, isTransitioning -> isReady || isTransitioning }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    // Serviceへの参照
    internal var serviceRef = WeakReference<BreathingService?>(null)
    internal val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The binder must be a BreathingBinder, or this cast throws.
            val binder = service as BreathingBinder
            // Only a weak reference is kept, so this field alone does not keep the service object
            // reachable.
            serviceRef = WeakReference(binder.service)
            isServiceBound = true
        }

        // Android calls this when the connection is lost, not after an unbind made here; the
        // reference and the bound flag are cleared.
        override fun onServiceDisconnected(name: ComponentName) {
            serviceRef = WeakReference(null)
            isServiceBound = false
        }
    }

    /**
     * Set once the first settings read is applied, or has failed and the defaults stay; the mode
     * pager, the startup music and StateCollector wait for it.
     */
    private val _settingsLoaded = MutableStateFlow(false)
    val settingsLoadedFlow = _settingsLoaded.asStateFlow()

    /**
     * Elapsed time within the current phase in milliseconds; startPhase first shows the full
     * length, then counts up from 0.
     */
    private val _elapsedMillis = MutableStateFlow(0L)
    val elapsedMillisFlow = _elapsedMillis.asStateFlow()

    private val _isActive = MutableStateFlow(false)
    val isActiveFlow = _isActive.asStateFlow()

    private val _completedCycles = MutableStateFlow(0)
    val cycleCountFlow = _completedCycles.asStateFlow()

    private val _statusMessage = MutableStateFlow(DisplayContent.MESSAGE)
    val statusMessageFlow = _statusMessage.asStateFlow()

    /**
     * Counts phases run outside the transition since the session started; startPhase uses it to
     * pick the alternate-nostril label and stopSession resets it to 0.
     */
    internal var stepIndex = 0

    /**
     * 5/5/5/5 until the settings load; applyPreferences replaces it only when the stored JSON
     * decodes.
     */
    private val _customSet = MutableStateFlow(CustomBreathingSet(5, 5, 5, 5))
    val customSetFlow = _customSet.asStateFlow()

    private val _isSessionActive = MutableStateFlow(false)

    /**
     * Holds its own player, service binding and flags; this class reads and resets those fields
     * directly in playBackgroundMusic, applyPreferences and onCleared.
     */
    internal val backgroundMusicManager = BackgroundMusicManager(application.applicationContext)

    // Breathing mode settings
    private val _selectedMode = MutableStateFlow(BreathingModes.modes[0])
    val selectedModeFlow = _selectedMode.asStateFlow()

    private val _animationType = MutableStateFlow(_selectedMode.value.animationType)
    val animationTypeFlow = _animationType.asStateFlow()

    /**
     * Mirrors the stored flag for the UI; the manager's own musicEnabled flag is kept in step with
     * it separately.
     */
    internal val _backgroundMusicEnabled = MutableStateFlow(true)
    val backgroundMusicEnabledState = _backgroundMusicEnabled.asStateFlow()

    /**
     * applyPreferences maps the stored minutes back to an option, and startTimer reads it.
     */
    internal val _timerOption = MutableStateFlow(SleepTimerOption.MINUTES_15)
    val timerOptionFlow = _timerOption.asStateFlow()

    internal var timerJob: Job? = null

    private var isServiceBound = false

    /**
     * When true, selectMode applies the new mode's preset sounds.
     */
    private val _soundAutoMode = MutableStateFlow(true)
    val soundAutoModeFlow = _soundAutoMode.asStateFlow()

    /**
     * With a single stream, only one cue sounds at a time.
     */
    internal var soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(1)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    // サウンドファイル名 -> SoundPool のサウンド ID
    private var soundIdMap: Map<String, Int> = emptyMap()

    /**
     * Stream id of the last cue played, so the next phase or stopSession can stop it; null when
     * there is none.
     */
    internal var soundStreamId: Int? = null

    /**
     * Loads every inhale, exhale and hold sound from the raw resources by file name, then starts
     * collecting settings in the same coroutine, which stays running because the store's data flow
     * keeps collecting.
     */
    private fun loadRawSounds(application: Application) {
        viewModelScope.launch {
            // Keyed by file name, so sounds that share a file name keep only the id loaded last.
            soundIdMap = (BreathingSounds.inhaleSounds + BreathingSounds.exhaleSounds + BreathingSounds.holdSounds)
                .associate { sound ->
                    sound.fileName to soundPool.load(
                        application,
                        application.resources.getIdentifier(sound.fileName, "raw", application.packageName),
                        1
                    )
                }
            collectDataStorePreferences()
        }
    }

    /**
     * Index into the selected mode's sets; applyPreferences and selectMode keep it inside the
     * range, and selectBreathingSet stores the index it is given.
     */
    private val _selectedSetIndex = MutableStateFlow(0)
    val selectedSetIndexFlow = _selectedSetIndex.asStateFlow()

    /**
     * String resource id of the status label, or null when stopped or when the phase has no
     * message.
     */
    private val _statusMessageRes = MutableStateFlow<Int?>(null)
    val statusMessageResFlow = _statusMessageRes.asStateFlow()

    /**
     * SYSTEM resolves to DARK or LIGHT from the system flag, and other modes pass through. Eager
     * sharing computes it even with no subscriber.
     */
    val resolvedThemeMode: StateFlow<DisplayMode> =
        combine(_themeMode, _isSystemDark) { themeMode, isSystemDark ->
            when (themeMode) {
                DisplayMode.SYSTEM -> if (isSystemDark) DisplayMode.DARK else DisplayMode.LIGHT
                else -> themeMode
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, DisplayMode.SYSTEM)

    /**
     * Suspends for the phase length rounded up to 200 ms steps: 4000 ms gives 20 delays (4000 ms),
     * and 4100 ms gives 21 delays (4200 ms).
     */
    internal suspend fun startPhase(
        newPhase: BreathingState,
        targetScale: Float,
        durationMillis: Long
    ) {
        // Set before the label, because the branch for ordinary sets below reads the new phase
        // back from the flow.
        _phase.value = newPhase

        // Throws if the set index is outside the mode's sets.
        val currentSet = _selectedMode.value.sets[_selectedSetIndex.value]

        // Alternate-nostril sets ignore newPhase for the label and take it from the step list.
        // Other sets take the phase's message from the set.
        _statusMessageRes.value = if (currentSet.isAlternateNostril) {
            val alternateSteps = buildList {
                if (inhaleSeconds > 0) add("left_inhale")
                if (holdInSeconds > 0) add("hold")
                if (exhaleSeconds > 0) add("right_exhale")
                if (holdOutSeconds > 0) add("hold")

                if (inhaleSeconds > 0) add("right_inhale")
                if (holdInSeconds > 0) add("hold")
                if (exhaleSeconds > 0) add("left_exhale")
                if (holdOutSeconds > 0) add("hold")
            }

            // stepIndex advances once per phase rather than per full cycle, so it walks this list
            // one step at a time. With 4/4/4/4 the list has eight entries and stepIndex 6 picks
            // "left_exhale". With holds of 0 it shrinks to four entries and stepIndex 2 picks
            // "right_inhale". At least one duration must be positive, or the list is empty and the
            // modulo divides by zero.
            val currentPhaseLabel = alternateSteps[stepIndex % alternateSteps.size]
            when (currentPhaseLabel) {
                "left_inhale" -> R.string.label_left_inhale
                "left_exhale" -> R.string.label_left_exhale
                "right_inhale" -> R.string.label_right_inhale
                "right_exhale" -> R.string.label_right_exhale
                "hold" -> R.string.label_hold
                else -> null
            }
        } else {  // 通常の呼吸モード
            when (_phase.value) {
                BreathingState.STOPPED -> null
                BreathingState.INHALE -> currentSet.messages.inhale
                BreathingState.HOLD_IN -> currentSet.messages.holdIn
                BreathingState.HOLD_OUT -> currentSet.messages.holdOut
                BreathingState.EXHALE -> currentSet.messages.exhale
            }
        }

        // Shows the full length first; the ticking below then starts again at 0.
        _elapsedMillis.value = durationMillis

        // Zero-length phases, such as holds set to 0, skip sound, vibration, scaling and ticking,
        // but still advance stepIndex below.
        if (durationMillis > 0) {
            // During the transition no cue sound or vibration plays, but the scale and the ticking
            // still run.
            if (!_isTransitioning.value) {
                // Kept before play overwrites soundStreamId, so the old stream can be stopped
                // afterwards.
                val previousStreamId = soundStreamId

                // 音の再生
                val soundFile = when (newPhase) {
                    BreathingState.INHALE ->
                        BreathingSounds.inhaleSounds.firstOrNull { it.id == _inhaleSoundId.value }?.fileName
                    BreathingState.HOLD_IN, BreathingState.HOLD_OUT ->
                        BreathingSounds.holdSounds.firstOrNull { it.id == _holdSoundId.value }?.fileName
                    BreathingState.EXHALE ->
                        BreathingSounds.exhaleSounds.firstOrNull { it.id == _exhaleSoundId.value }?.fileName
                    BreathingState.STOPPED -> null
                }
                // Plays once at full volume with priority 1 and no loop. If the sound id is not
                // found or the file was never loaded, nothing plays and soundStreamId keeps the
                // previous id.
                soundFile?.let { soundIdMap[it] }?.let {
                    soundStreamId = soundPool.play(it, 1f, 1f, 1, 0, 1f)
                }

                // 前のストリームを停止
                viewModelScope.launch {
                    previousStreamId?.let { soundPool.stop(it) }
                }

                // 振動の再生
                if (_voiceCuesEnabled.value) {
                    when (newPhase) {
                        BreathingState.STOPPED -> {}
                        BreathingState.INHALE -> viewModelScope.launch {
                            vibrator.vibrate(
                                VibrationEffect.createWaveform(buildVibrationPattern(durationMillis, true), -1)
                            )
                        }
                        BreathingState.HOLD_IN, BreathingState.HOLD_OUT -> viewModelScope.launch {
                            vibrator.vibrate(
                                VibrationEffect.createWaveform(buildVibrationPattern(0L, false), -1)
                            )
                        }
                        BreathingState.EXHALE -> viewModelScope.launch {
                            vibrator.vibrate(
                                VibrationEffect.createWaveform(buildVibrationPattern(durationMillis, true), -1)
                            )
                        }
                    }
                }
            }

            // Set once per phase to the target, so the flow holds no in-between values.
            _scale.value = targetScale

            // Emits 0, 200, 400 and so on while below durationMillis. For 1000 ms that is five
            // values and five delays before returning.
            flow {
                var elapsed = 0L
                while (elapsed < durationMillis) {
                    emit(elapsed)
                    delay(200L)
                    elapsed += 200L
                }
            }.collect { elapsed: Long ->
                _elapsedMillis.value = elapsed
            }
        }

        // A phase run during the transition does not advance the step, so the alternate-nostril
        // sequence starts at its first entry.
        if (!_isTransitioning.value) {
            stepIndex++
        }
    }

    internal suspend fun collectDataStorePreferences() {
        try {
            // 初期値の取得を試みる
            settingsDataStore.data.first().let { applyPreferences(it) }

            _settingsLoaded.value = true

            // DataStoreの変更を監視し、エラーが出ても例外を投げない
            settingsDataStore.data
                .catch { emit(emptyPreferences()) }
                .collect { applyPreferences(it) }
        } catch (e: Exception) {
            Log.e("BreathingViewModel", "Error in collectDataStorePreferences", e)
            _settingsLoaded.value = true
        }
    }

    /**
     * The pattern alternates off and on times in milliseconds, starting with an off time of 0.
     * With fasterInhale, a duration of 0 gives an on time of 0.
     */
    internal fun buildVibrationPattern(durationMillis: Long, fasterInhale: Boolean): LongArray {
        val short = 30L
        return if (fasterInhale) {
            val inhaleTime = durationMillis.coerceAtMost(120L)
            longArrayOf(0L, inhaleTime)
        } else {
            longArrayOf(0L, short, short + 70L, short, short + 70L, short)
        }
    }

    /**
     * Maps the mode's name resource to a preset key and sets all three preset sounds. Any other
     * mode name leaves the sounds unchanged. Each key is saved in its own edit.
     */
    internal fun loadModeSounds() {
        val mode = when (_selectedMode.value.name) {
            R.string.mode_relax -> "relax"
            R.string.mode_focus -> "focus"
            R.string.mode_energize -> "energize"
            R.string.mode_sleep -> "sleep"
            R.string.mode_custom -> "custom"
            else -> return
        }

        BreathingSounds.presetSounds[mode]?.let { sounds ->
            _inhaleSoundId.value = sounds.inhale
            viewModelScope.launch { settingsDataStore.edit { it[userInhaleSoundKey] = sounds.inhale } }

            _exhaleSoundId.value = sounds.exhale
            viewModelScope.launch { settingsDataStore.edit { it[userExhaleSoundKey] = sounds.exhale } }

            _holdSoundId.value = sounds.hold
            viewModelScope.launch { settingsDataStore.edit { it[userHoldSoundKey] = sounds.hold } }
        }
    }

    override fun onCleared() {
        // Stops the breathing service before the unbind below, then resets the music manager's
        // fields one by one.
        serviceRef.get()?.let {
            it.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            it.stopSelf()
        }

        // バックグラウンドミュージックの解放
        backgroundMusicManager.stopMusic()
        backgroundMusicManager.fadeJob?.cancel()
        try {
            if (backgroundMusicManager.musicService != null) {
                backgroundMusicManager.context.unbindService(backgroundMusicManager.serviceConnection)
            }
        } catch (e: Exception) {
            Log.e("BackgroundMusicManager", "Error unbinding service", e)
        }
        backgroundMusicManager.player?.let {
            it.release()
            backgroundMusicManager.player = null
        }
        backgroundMusicManager.musicService = null
        backgroundMusicManager.currentMusicPath = null
        backgroundMusicManager.retryCount = 0
        backgroundMusicManager.isPrepared = false
        backgroundMusicManager.isPlaying.value = false

        try {
            // Unbinding is tried only while the weak reference still holds a service, and a
            // failure is only logged.
            if (serviceRef.get() != null) {
                getApplication<Application>().unbindService(serviceConnection)
            }
        } catch (e: Exception) {
            Log.e("BreathingViewModel", "Error unbinding service", e)
        }

        timerJob?.cancel()
        // After release the pool can no longer play.
        soundPool.release()
        serviceRef.clear()
    }

    /**
     * Plays the selected mode's music for the current theme, unless the view model flag or the
     * manager flag is off, or the same path is already playing.
     */
    fun playBackgroundMusic() {
        if (!_backgroundMusicEnabled.value) return

        // Resolves SYSTEM from the system flag as resolvedThemeMode does, but reads the current
        // values directly.
        val isDark = when (_themeMode.value) {
            DisplayMode.DARK -> true
            DisplayMode.LIGHT -> false
            DisplayMode.SYSTEM -> _isSystemDark.value
        }

        val musicPath = _selectedMode.value.getBackgroundMusicPath(isDark)
        val context = backgroundMusicManager.context
        try {
            // Playback proceeds only while musicEnabled is true, which applyPreferences copies
            // from the stored enabled flag.
            if (!backgroundMusicManager.musicEnabled) {
                Log.d("BackgroundMusicManager", "Background music is disabled, ignoring playMusic request")
            } else {
                // 同じ曲が再生中なら何もしない
                if (backgroundMusicManager.currentMusicPath == musicPath &&
                    backgroundMusicManager.musicService?.player?.isPlaying == true
                ) {
                    return
                }
                Log.d("BackgroundMusicManager", "Starting playback of: $musicPath")
                // The path is recorded before binding. playMusic is called only if musicService is
                // already set.
                backgroundMusicManager.currentMusicPath = musicPath
                context.bindService(
                    Intent(context, BackgroundMusicService::class.java),
                    backgroundMusicManager.serviceConnection,
                    Context.BIND_AUTO_CREATE
                )
                backgroundMusicManager.musicService?.playMusic(musicPath)
                backgroundMusicManager.isPlaying.value = true
            }
        } catch (e: Exception) {
            Log.e("BackgroundMusicManager", "Error playing music: $musicPath", e)
            backgroundMusicManager.handleError(e)
        }
    }

    /**
     * Applies one snapshot of settings, with a default for each missing key. An exception stops
     * the rest of the snapshot and is logged.
     */
    fun applyPreferences(preferences: Preferences) {
        try {
            // バックグラウンドミュージックの設定
            val backgroundMusicEnabled = preferences[backgroundMusicKey] ?: true
            _backgroundMusicEnabled.value = backgroundMusicEnabled
            Log.d("BackgroundMusicManager", "Setting background music enabled: $backgroundMusicEnabled")
            backgroundMusicManager.musicEnabled = backgroundMusicEnabled

            if (!backgroundMusicEnabled) {
                backgroundMusicManager.stopMusic()
            }

            preferences[CUSTOM_BREATHING_SET_KEY]?.let { str ->
                try {
                    _customSet.value = Json.decodeFromString<CustomBreathingSet>(str)
                } catch (e: Exception) {
                    Log.e("BreathingViewModel", "Error decoding custom breathing set", e)
                }
            }

            // The remaining time follows a new length only while stopped, so a running countdown
            // is not reset.
            val durationSec = preferences[durationKey] ?: 180
            _durationSeconds.value = durationSec
            if (_phase.value == BreathingState.STOPPED) {
                _remainingSeconds.value = durationSec
            }

            // Stored as a string index. A missing, non-numeric or out-of-range value, such as
            // "-1", picks the first mode.
            val selectedModeIndex = preferences[modeKey]?.toIntOrNull() ?: 0
            val selectedMode = if (selectedModeIndex in BreathingModes.modes.indices) {
                BreathingModes.modes[selectedModeIndex]
            } else {
                BreathingModes.modes.first()
            }

            // If decoding fails the map is empty, so every mode falls back to set 0.
            val json = preferences[setIndexKey] ?: "{}"
            setIndexMap = try {
                Json.decodeFromString<MutableMap<String, Int>>(json)
            } catch (e: Exception) {
                Log.e("BreathingViewModel", "Error decoding setIndexMap", e)
                mutableMapOf()
            }
            _selectedMode.value = selectedMode
            // Looked up by the mode's name as a string. The check below resets it to 0 when it no
            // longer fits, for example a stored 3 for a mode with two sets.
            _selectedSetIndex.value = setIndexMap[selectedMode.name.toString()] ?: 0
            _animationType.value = selectedMode.animationType

            if (_selectedSetIndex.value >= selectedMode.sets.size) {
                _selectedSetIndex.value = 0
            }

            // Durations follow the chosen set, or the custom set decoded above.
            updateCurrentDurations()

            // valueOf throws on an unknown name. The outer catch then logs it, and the sound,
            // voice, timer and auto-mode settings after it are not applied.
            _themeMode.value = preferences[themeModeKey]?.let { DisplayMode.valueOf(it) } ?: DisplayMode.SYSTEM

            _inhaleSoundId.value = preferences[userInhaleSoundKey] ?: BreathingSounds.defaultInhale.id
            _exhaleSoundId.value = preferences[userExhaleSoundKey] ?: BreathingSounds.defaultExhale.id
            _holdSoundId.value = preferences[userHoldSoundKey] ?: BreathingSounds.defaultHold.id

            _voiceCuesEnabled.value = preferences[voiceKey] ?: false

            // Stored in minutes, 15 when absent; a value that matches no option selects DISABLED.
            val minutes = preferences[timerKey] ?: 15L
            _timerOption.value =
                SleepTimerOption.entries.firstOrNull { it.minutes == minutes } ?: SleepTimerOption.DISABLED

            // 音声自動モードの設定
            _soundAutoMode.value = preferences[SOUND_AUTO_MODE_KEY] ?: true

            if (!_backgroundMusicEnabled.value) {
                backgroundMusicManager.stopMusic()
            }
        } catch (e: Exception) {
            Log.e("BreathingViewModel", "Error processing preferences", e)
        }
    }

    /**
     * Expects an index inside the selected mode's sets, because updateCurrentDurations reads it at
     * once.
     */
    fun selectBreathingSet(index: Int) {
        _selectedSetIndex.value = index
        updateCurrentDurations()

        // 現在のモード名に対応する選択 index を保存
        val modeName = _selectedMode.value.name
        setIndexMap[modeName.toString()] = index

        // Saves the whole map, so the sets remembered for other modes are kept.
        viewModelScope.launch {
            settingsDataStore.edit { it[setIndexKey] = Json.encodeToString(setIndexMap) }
        }
    }

    fun setBackgroundMusicEnabled(enabled: Boolean) {
        // The save, both flag updates and the playback change run in order in one coroutine, so
        // playback starts only after the edit.
        viewModelScope.launch {
            // 設定を保存
            settingsDataStore.edit { it[backgroundMusicKey] = enabled }

            // 状態を更新
            _backgroundMusicEnabled.value = enabled
            // playBackgroundMusic also requires the manager's flag, which the settings collector
            // would set only after this.
            backgroundMusicManager.musicEnabled = enabled

            // 再生状態を制御
            if (enabled) {
                playBackgroundMusic()
            } else {
                backgroundMusicManager.stopMusic()
            }
        }
    }

    /**
     * A restart cancels any earlier timer, and INFINITE and DISABLED arm none. An option of 15
     * minutes waits 15 × 60,000 = 900,000 ms before stopping the session.
     */
    fun startTimer() {
        timerJob?.cancel()
        val opt = _timerOption.value
        if (opt == SleepTimerOption.INFINITE || opt == SleepTimerOption.DISABLED) return
        timerJob = viewModelScope.launch {
            delay(opt.minutes * 60_000)
            stopSession()
        }
    }

    /**
     * Cancels the session jobs, returns the flows to their idle values, and stops the cue stream,
     * the vibration and the bound service. It also clears the step count, so the next session
     * starts at the first alternate-nostril step.
     */
    internal fun stopSession() {
        animationJob?.cancel()
        _hapticJob?.cancel()
        _isSessionActive.value = false
        _phase.value = BreathingState.STOPPED
        _scale.value = breathingDefaults.MIN_SCALE

        viewModelScope.launch {
            backgroundMusicManager.stopMusic()
        }

        _remainingSeconds.value = _durationSeconds.value

        _elapsedMillis.value = 0L
        _statusMessageRes.value = null

        soundStreamId?.let { soundPool.stop(it) }

        soundStreamId = null
        vibrator.cancel()

        serviceRef.get()?.let {
            it.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            it.stopSelf()
        }
        _isActive.value = false
        stepIndex = 0
        _statusMessage.value = DisplayContent.MESSAGE
        _isReady.value = true
        _isTransitioning.value = false
    }

    fun togglePlayback() {
        // Any running phase stops the session. From STOPPED the session is marked active and the
        // sleep timer is armed, then the session runs.
        when (_phase.value) {
            BreathingState.STOPPED -> viewModelScope.launch {
                animationJob?.cancel()

                _isActive.value = true

                startTimer()

                StartSessionAction(this@BreathingViewModel).run()
            }
            else -> stopSession()
        }
    }

    /**
     * Copies the selected set's phase lengths into the four duration fields. Composite sets take
     * the first pattern entry with both holds at 0, where an empty or missing pattern gives 2 s in
     * and 1 s out. Modes with the custom color scheme take customSet, and all others take the
     * set's own values.
     */
    internal fun updateCurrentDurations() {
        val set = _selectedMode.value.sets[_selectedSetIndex.value]

        when {
            // **CompositeBreathingPattern の場合**
            set.isCompositeBreathing -> {
                inhaleSeconds = set.compositeBreathingPattern?.firstOrNull()?.inhale ?: 2
                holdInSeconds = 0 // 使わない
                // The first entry's exhale value becomes the exhale length here.
                exhaleSeconds = set.compositeBreathingPattern?.firstOrNull()?.exhale ?: 1
                holdOutSeconds = 0 // 使わない
            }

            // **CustomBreathingSet の場合**
            _selectedMode.value.colorScheme == BreathingColorScheme.CUSTOM -> {
                val custom = _customSet.value
                inhaleSeconds = custom.inhale
                holdInSeconds = custom.holdIn
                exhaleSeconds = custom.exhale
                holdOutSeconds = custom.holdOut
            }

            // **通常の呼吸セット**
            else -> {
                inhaleSeconds = set.inhale
                holdInSeconds = set.holdIn
                exhaleSeconds = set.exhale
                holdOutSeconds = set.holdOut
            }
        }
    }

    /**
     * Writes the current values in one edit. The settings collector then applies them back as a
     * change.
     */
    fun saveSettings() {
        viewModelScope.launch {
            settingsDataStore.edit { prefs ->
                prefs[durationKey] = _durationSeconds.value
                prefs[modeKey] = BreathingModes.modes.indexOf(_selectedMode.value).toString()
                prefs[setIndexKey] = Json.encodeToString(setIndexMap)
                prefs[CUSTOM_BREATHING_SET_KEY] = Json.encodeToString(_customSet.value)
                prefs[themeModeKey] = _themeMode.value.name
                prefs[SOUND_AUTO_MODE_KEY] = _soundAutoMode.value
            }
        }
    }

    // The names the helper classes and screens read the state above under.
    val settings get() = settingsDataStore
    val phase get() = _phase
    val startScale get() = _scale
    val isReady get() = _isReady
    val isActive get() = _isActive
    val isSessionActive get() = _isSessionActive
    val durationSeconds get() = _durationSeconds
    val remainingSeconds get() = _remainingSeconds
    val statusMessage get() = _statusMessage
    val selectedMode get() = selectedModeFlow
    val customSet get() = _customSet
    val inhaleSoundId get() = _inhaleSoundId
    val exhaleSoundId get() = _exhaleSoundId
    val holdSoundId get() = _holdSoundId
    val voiceCuesEnabled get() = _voiceCuesEnabled
    val soundAutoMode get() = soundAutoModeFlow
    val settingsLoaded get() = _settingsLoaded
    val isDarkTheme get() = _isSystemDark
    val backgroundMusicEnabled get() = backgroundMusicEnabledState
    val timerOption get() = timerOptionFlow

    /** Set while the app is in the background with music on (see ActivityLifecycleObserver). */
    var started = false

    /** The session's countdown job. */
    internal var hapticJob: Job?
        get() = _hapticJob
        set(value) { _hapticJob = value }

    /** The session's length in seconds, rounded up to whole cycles. */
    internal val sessionSeconds = MutableStateFlow(0)

    /** Loaded cue sounds: SoundPool id by the sound's file path. */
    internal var soundIds: Map<String, Int>
        get() = soundIdMap
        set(value) { soundIdMap = value }

    /** A tap on the screen; nothing in the app reacts to it. */
    fun onUserAction() {}

    /**
     * Selects a mode with the set remembered for it and, in sound auto mode, its preset sounds; the
     * mode, the set map and those sounds are saved in one edit, and the music follows the mode.
     */
    fun selectMode(mode: BreathingMode) {
        // Reselecting the current mode returns at once, so its sounds, set and music stay as they
        // are.
        if (mode == _selectedMode.value) return
        _selectedMode.value = mode
        _animationType.value = mode.animationType
        // A remembered index outside the new mode's sets falls back to 0.
        _selectedSetIndex.value = setIndexMap[mode.name.toString()]?.takeIf { it in mode.sets.indices } ?: 0
        updateCurrentDurations()
        // Outside sound auto mode, sounds stays null: the current sounds are kept and null is
        // passed to the save.
        val sounds = if (_soundAutoMode.value) BreathingSounds.presetSounds[mode.presetName] else null
        sounds?.let {
            _inhaleSoundId.value = it.inhale
            _exhaleSoundId.value = it.exhale
            _holdSoundId.value = it.hold
        }
        viewModelScope.launch {
            StoreSettingsLambda(this@BreathingViewModel, BreathingModes.modes.indexOf(mode), sounds)()
            playBackgroundMusic()
        }
    }

    init {
        // Last in the class, so every property is set before the settings first apply.
        viewModelScope.launch { initSoundPoolAction(application) }
    }
}

