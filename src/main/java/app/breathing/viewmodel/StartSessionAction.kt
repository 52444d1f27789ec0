/*
 * Starts a breathing session on the view model. It first resets the animation to a stopped,
 * shrunken phase, then marks the session active and works out its length from the selected set. If
 * the service reference still holds a service, it posts an ongoing low-priority notification and
 * moves that service to the foreground. Two jobs then run in viewModelScope: one plays breathing
 * phases until remainingSeconds is no longer positive and then calls stopSession, the other passes
 * elapsed milliseconds from ElapsedTimeFlow to StateCollector. Last, it restarts the background
 * music fade-in on a main-thread coroutine.
 */
package app.breathing.viewmodel

import android.content.Intent
import android.os.SystemClock

import app.breathing.BreathingState

import iam.rebirth.breathe.MainActivity
import iam.rebirth.breathe.R

import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class StartSessionAction(private val viewModel: BreathingViewModel) {
    suspend fun run() {
        // The transitioning flag stays raised through the reset to STOPPED at scale 0.2 over 1000
        // ms and the 100 ms pause after it.
        viewModel._isTransitioning.value = true
        viewModel.phase.value = BreathingState.STOPPED
        viewModel.startScale.value = 1f
        viewModel.startPhase(BreathingState.STOPPED, 0.2f, 1000L)
        kotlinx.coroutines.delay(100)
        viewModel._isTransitioning.value = false
        // Jobs from an earlier session are cancelled before new ones are assigned below, so an old
        // loop does not keep driving phases alongside the new one.
        viewModel.animationJob?.cancel()
        viewModel.hapticJob?.cancel()
        viewModel.isSessionActive.value = true
        // The set is looked up by the selected index; an index outside sets throws
        // IndexOutOfBoundsException here.
        val currentSet = viewModel.selectedMode.value.sets[viewModel.selectedSetIndexFlow.value]
        // sessionSeconds holds total seconds rounded up to whole cycles, e.g. 60 s with a 4+4+4+4
        // cycle gives ceil(60/16)=4 cycles, so 64. A zero-length cycle yields 0, which ends the
        // session at once.
        viewModel.sessionSeconds.value = if (currentSet.isCompositeBreathing && currentSet.compositeBreathingPattern != null) {
            val pattern = currentSet.compositeBreathingPattern
            // A composite cycle counts only inhale and exhale per phase, times its repeats; e.g.
            // phases (4+6)×3 and (2+2)×1 give 30+4 = 34 s.
            val cycleDuration = pattern.sumOf { phase -> (phase.inhale + phase.exhale) * phase.repeatCount }
            val desiredCycleCount = ceil(viewModel.durationSeconds.value.toFloat() / cycleDuration).toInt()
            cycleDuration * desiredCycleCount
        } else {
            // A plain cycle is the sum of all four parts; e.g. 4+7+8+0 gives 19 s, so 60 s becomes
            // ceil(60/19) = 4 cycles, 76 s.
            val cycleDuration = viewModel.inhaleSeconds + viewModel.holdInSeconds + viewModel.exhaleSeconds + viewModel.holdOutSeconds
            val desiredCycleCount = ceil(viewModel.durationSeconds.value.toFloat() / cycleDuration).toInt()
            cycleDuration * desiredCycleCount
        }
        // remainingSeconds starts at the rounded-up total and is the value the phase loop below
        // checks to decide when to stop.
        viewModel.remainingSeconds.value = viewModel.sessionSeconds.value
        viewModel.isReady.value = false
        viewModel.stepIndex = 0

        // When the reference yields null, the notification and foreground step are skipped and the
        // session still runs.
        val service = viewModel.serviceRef.get()
        if (service != null) {
            service.createNotificationChannel()
            service.createNotificationChannel()
            // The action brings an existing MainActivity to the front with the
            // OPEN_FROM_NOTIFICATION action; FLAG_IMMUTABLE is required for PendingIntents on
            // Android 12 and later.
            val notificationIntent = Intent(service, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT; action = "OPEN_FROM_NOTIFICATION" }
            val pendingIntent = android.app.PendingIntent.getActivity(service, 0, notificationIntent, android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE)
            val notification = androidx.core.app.NotificationCompat.Builder(service, "BreathingServiceChannel")
                .setContentTitle(service.getString(R.string.notification_title))
                .setSmallIcon(R.drawable.ic_breathe)
                .setOngoing(true)
                .setSilent(true)
                .setPriority(androidx.core.app.NotificationCompat.PRIORITY_LOW)
                .setVisibility(androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC)
                .setCategory(androidx.core.app.NotificationCompat.CATEGORY_SERVICE)
                .addAction(R.drawable.ic_breathe, service.getString(R.string.stop), pendingIntent)
                .apply {
                    // From Android 12 a foreground service notification can be delayed;
                    // FOREGROUND_SERVICE_IMMEDIATE asks for it to be shown at once.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                        setForegroundServiceBehavior(androidx.core.app.NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                    }
                }
                .build()
            service.startForeground(2, notification)
        }

        viewModel.isActive.value = true
        SystemClock.elapsedRealtime()
        // In the plain case remainingSeconds is checked only between whole cycles; in the
        // composite case it is also checked before each phase and each repeat.
        viewModel.animationJob = viewModel.viewModelScope.launch {
            val currentSet = viewModel.selectedMode.value.sets[viewModel.selectedSetIndexFlow.value]
            while (viewModel.remainingSeconds.value > 0) {
                if (currentSet.isCompositeBreathing && currentSet.compositeBreathingPattern != null) {
                    currentSet.compositeBreathingPattern.forEach { phase ->
                        if (viewModel.remainingSeconds.value <= 0) return@forEach
                        repeat(phase.repeatCount) {
                            if (viewModel.remainingSeconds.value <= 0) return@forEach
                            // Inhale grows toward 1.33 and exhale shrinks toward 0.2; parts of
                            // zero length are skipped, so no zero-duration phase is started.
                            if (phase.inhale > 0) viewModel.startPhase(BreathingState.INHALE, 1.33f, phase.inhale * 1000L)
                            if (phase.exhale > 0) viewModel.startPhase(BreathingState.EXHALE, 0.2f, phase.exhale * 1000L)
                        }
                    }
                } else {
                    if (viewModel.inhaleSeconds > 0) viewModel.startPhase(BreathingState.INHALE, 1.33f, viewModel.inhaleSeconds * 1000L)
                    if (viewModel.holdInSeconds > 0) viewModel.startPhase(BreathingState.HOLD_IN, 1.33f, viewModel.holdInSeconds * 1000L)
                    if (viewModel.exhaleSeconds > 0) viewModel.startPhase(BreathingState.EXHALE, 0.2f, viewModel.exhaleSeconds * 1000L)
                    if (viewModel.holdOutSeconds > 0) viewModel.startPhase(BreathingState.HOLD_OUT, 0.2f, viewModel.holdOutSeconds * 1000L)
                }
            }
            // Reached only after the while loop exits, once remainingSeconds is no longer
            // positive.
            viewModel.stopSession()
        }
        viewModel.hapticJob = viewModel.viewModelScope.launch {
            // The total length in milliseconds bounds the elapsed-time flow; e.g. 64 s gives
            // 64000, with 200 passed as its second argument.
            val totalDurationMs = viewModel.sessionSeconds.value * 1000L
            ElapsedTimeFlow(totalDurationMs, 200L).collect { elapsedMs ->
                StateCollector(viewModel, 1).emit(elapsedMs)

            }
        }
        viewModel.statusMessage.value = DisplayContent.MESSAGE

        // Restart the background music fade on its own main-thread scope
        val musicManager = viewModel.backgroundMusicManager
        musicManager.fadeJob?.cancel()
        val startPlayback = { musicManager.startPlayback() }
        musicManager.fadeJob?.cancel()
        // The fade runs on a new Dispatchers.Main scope rather than viewModelScope, so it is not
        // cancelled with the view model; only cancelling fadeJob stops it.
        musicManager.fadeJob = CoroutineScope(Dispatchers.Main).launch {
            musicManager.fadeInBackground(startPlayback)
        }
    }
}
