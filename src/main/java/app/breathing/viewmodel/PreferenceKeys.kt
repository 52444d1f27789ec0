/*
 * Defines the settings DataStore keys and the names the view model reads them under. Each key
 * pairs a stored name with a value type. The top-level getters return these same key objects, so a
 * write through PreferenceKeys and a read through an alias reach the same entry.
 */
package app.breathing.viewmodel

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the settings DataStore that the save lambdas write. Renaming a stored name loses saved
 * values.
 */
object PreferenceKeys {
    /** Background music on or off. */
    val enabledKey = booleanPreferencesKey("background_music_enabled")

    /** Session length in seconds. */
    val intKey = intPreferencesKey("session_duration")

    /** Index of the selected mode, as text. */
    val intervalKey = stringPreferencesKey("selected_mode")

    /** JSON map of the mode's name resource id (as text) to its selected set index. */
    val setIndexMapKey = stringPreferencesKey("set_index_map")

    /** Sleep timer minutes. */
    val minutesKey = longPreferencesKey("sleep_timer_minutes")

    /** Vibration cues on or off. */
    val voiceKey = booleanPreferencesKey("voice_cues_enabled")
}

// The names the view model reads the same keys under.
internal val backgroundMusicKey get() = PreferenceKeys.enabledKey
/**
 * Each alias is a getter that returns the key held by PreferenceKeys, not a new key with the same
 * name.
 */
internal val durationKey get() = PreferenceKeys.intKey
internal val modeKey get() = PreferenceKeys.intervalKey
internal val setIndexKey get() = PreferenceKeys.setIndexMapKey
internal val timerKey get() = PreferenceKeys.minutesKey
/**
 * Inside this package, an unqualified voiceKey means this alias, as SaveVoiceCuesTask uses it.
 */
internal val voiceKey get() = PreferenceKeys.voiceKey
