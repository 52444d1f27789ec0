/*
 * Prepares sound and settings for the view model: builds a one-stream SoundPool, loads every
 * inhale, exhale and hold asset into a map from file path to sound id, and binds the breathing
 * service. It then suspends until settings report loaded, and loads mode sounds afterwards.
 */
package app.breathing.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.SoundPool
import android.util.Log
import app.breathing.BreathingSounds
import androidx.lifecycle.viewModelScope
import iam.rebirth.breathe.service.BreathingService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun BreathingViewModel.initSoundPoolAction(application: Application) {
        // Reset so the wait below cannot pass on a flag left true by an earlier load.
        settingsLoaded.value = false

        // Initialize SoundPool
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // With a single stream, starting a sound can stop the one already playing.
        soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(audioAttributes)
            .build()

        // Load all sounds
        val sounds = BreathingSounds.inhaleSounds + BreathingSounds.exhaleSounds + BreathingSounds.holdSounds
        // Assets that fail to open are logged and skipped, so soundIds holds only the paths that
        // loaded.
        soundIds = sounds.mapNotNull { sound ->
            try {
                getApplication<Application>().applicationContext.assets.openFd(sound.filePath)
                    .use { descriptor ->
                        sound.filePath to soundPool.load(descriptor, 1)
                    }
            } catch (e: Exception) {
                Log.e("BreathingViewModel", "Error loading sound: ${sound.filePath}", e)
                null
            }
        }.toMap()

        // Bind to BreathingService
        val intent = Intent(application, BreathingService::class.java)
        application.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)

        viewModelScope.launch { collectDataStorePreferences() }
        // The collector runs for the life of the scope; the check below waits for its first apply.
        settingsLoaded.first { it }

        // If auto mode is active, load the mode's sounds
        if (soundAutoMode.value) {
            // This is read only after the wait, so it sees the settings as loaded.
            loadModeSounds()
        }
    }
