package iam.rebirth.breathe.data

import iam.rebirth.breathe.R

/**
 * Customizable messages for each breathing phase
 */
data class BreathingMessages(
    val inhale: Int = R.string.breathing_message_inhale,
    val holdIn: Int = R.string.breathing_message_hold_in,
    val exhale: Int = R.string.breathing_message_exhale,
    val holdOut: Int = R.string.breathing_message_hold_out
)
