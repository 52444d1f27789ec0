/*
 * Converts CustomBreathingSet to and from kotlinx.serialization formats as a structure of four Int
 * elements: inhale, holdIn, exhale and holdOut, at indexes 0 to 3. The descriptor,
 * childSerializers and the index cases in deserialize must keep this same order. Decoding records
 * which elements were read in a bit mask and passes it to the CustomBreathingSet constructor with
 * the values. Encoding hands the element writing to the class itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.breathing

import iam.rebirth.breathe.data.CustomBreathingSet
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CustomBreathingSetSerializer : GeneratedSerializer<CustomBreathingSet> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("iam.rebirth.breathe.data.CustomBreathingSet", this, 4)
            .apply {
                addElement("inhale", false)
                addElement("holdIn", false)
                addElement("exhale", false)
                addElement("holdOut", false)
            }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer
    )

    override fun deserialize(decoder: Decoder): CustomBreathingSet {
        val dec = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were read
        var seen = 0
        var inhale = 0
        var holdIn = 0
        var exhale = 0
        var holdOut = 0
        // Formats that read strictly in order skip the index loop, and all four elements count as
        // read, so seen is 15 (bits 1, 2, 4 and 8).
        if (dec.decodeSequentially()) {
            inhale = dec.decodeIntElement(descriptor, 0)
            holdIn = dec.decodeIntElement(descriptor, 1)
            exhale = dec.decodeIntElement(descriptor, 2)
            holdOut = dec.decodeIntElement(descriptor, 3)
            seen = 15
        } else {
            // Otherwise elements may come in any order or be missing, and each one read sets its
            // own bit. For example, reading only inhale and exhale gives seen = 1 or 4 = 5, and
            // holdIn and holdOut stay 0.
            while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        inhale = dec.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        holdIn = dec.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        exhale = dec.decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        holdOut = dec.decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }
                    // DECODE_DONE ends the loop, and any index outside 0 to 3 throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // The seen mask goes to the constructor along with the four values, so it receives which
        // elements were actually read; the last argument is null.
        return CustomBreathingSet(seen, inhale, holdIn, exhale, holdOut, null)
    }

    override fun serialize(encoder: Encoder, value: CustomBreathingSet) {
        val enc = encoder.beginStructure(descriptor)
        // Element writing is delegated to the class's write$Self, between beginStructure and
        // endStructure.
        CustomBreathingSet.`write$Self`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }
}
