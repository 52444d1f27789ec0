package settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.breathing.viewmodel.settingsDataStore

/** The privacy key's holder as the activity names it. */
typealias SettingsRepository = app.breathing.PrivacyStore

/** The edit that stores the privacy acceptance. */
typealias ResetSettingsTransform = app.breathing.PrivacyAcceptedEditor

/** The sleep timer options as the lifecycle observer names them. */
typealias TimeoutOption = app.breathing.SleepTimerOption

/** The one "settings" DataStore. */
val Context.dataStore: DataStore<Preferences> get() = settingsDataStore
