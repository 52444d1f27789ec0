/*
 * Stores four user-chosen phase lengths. CustomBreathingSetSerializer decodes them through the
 * internal constructor and encodes them through write$Self.
 */
package iam.rebirth.breathe.data

import app.breathing.CustomBreathingSetSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * The serializer is named explicitly, so the encoded form follows CustomBreathingSetSerializer and
 * write$Self, not a generated serializer.
 */
@Serializable(with = CustomBreathingSetSerializer::class)
data class CustomBreathingSet(
    val inhale: Int,
    val holdIn: Int,
    val exhale: Int,
    val holdOut: Int
) {
    /** The constructor [CustomBreathingSetSerializer] decodes through; [seen] marks the fields read. */
    internal constructor(seen: Int, inhale: Int, holdIn: Int, exhale: Int, holdOut: Int, marker: Any?) :
        this(inhale, holdIn, exhale, holdOut)

    companion object {
        /** Writes the four fields in the descriptor's order, for [CustomBreathingSetSerializer]. */
        @JvmStatic
        fun `write$Self`(self: CustomBreathingSet, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // Indices 0 to 3 must match the descriptor's element order (inhale, holdIn, exhale,
            // holdOut); swapping any two maps values to the wrong field.
            output.encodeIntElement(descriptor, 0, self.inhale)
            output.encodeIntElement(descriptor, 1, self.holdIn)
            output.encodeIntElement(descriptor, 2, self.exhale)
            output.encodeIntElement(descriptor, 3, self.holdOut)
        }
    }
}
