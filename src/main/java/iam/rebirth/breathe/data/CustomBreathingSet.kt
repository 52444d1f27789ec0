package iam.rebirth.breathe.data

import kotlinx.serialization.Serializable

/**
 * Holds only the four phase values; renaming a field changes its serialized key.
 */
@Serializable
data class CustomBreathingSet(
    val inhale: Int,
    val holdIn: Int,
    val exhale: Int,
    val holdOut: Int
)
