/*
 * Holds one sound file name per breathing phase, defaulting to the first sounds from the
 * app.breathing.BreathingSounds object.
 */
package iam.rebirth.breathe.data

import app.breathing.BreathingSounds.firstExhaleSound
import app.breathing.BreathingSounds.firstHoldSound
import app.breathing.BreathingSounds.firstInhaleSound

/**
 * holdIn and holdOut both default to the same hold sound, and each field is nullable.
 */
data class BreathingSounds(
    val inhale: String? = firstInhaleSound.fileName,
    val holdIn: String? = firstHoldSound.fileName,
    val exhale: String? = firstExhaleSound.fileName,
    val holdOut: String? = firstHoldSound.fileName
)
