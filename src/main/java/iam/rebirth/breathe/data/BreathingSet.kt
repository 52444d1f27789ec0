/*
 * Immutable breathing pattern: four phase lengths, display flags, messages, and an optional
 * composite phase list that defaults to null.
 */
package iam.rebirth.breathe.data

import app.breathing.BreathingPhase

/**
 * Every field after holdOut has a default, so callers need supply only the six Int values.
 */
data class BreathingSet(
    val name: Int,
    val description: Int,
    val inhale: Int,
    val holdIn: Int,
    val exhale: Int,
    val holdOut: Int,
    val isAlternateNostril: Boolean = false,
    val showHoldInMessage: Boolean = false,
    val messages: BreathingMessages = BreathingMessages(),
    val isCompositeBreathing: Boolean = false,
    val compositeBreathingPattern: List<BreathingPhase>? = null
)
