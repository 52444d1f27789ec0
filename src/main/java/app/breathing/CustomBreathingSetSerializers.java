/*
 * Supplies kotlinx.serialization with the shared CustomBreathingSetSerializer instance for
 * CustomBreathingSet.
 */
package app.breathing;

import iam.rebirth.breathe.data.CustomBreathingSet;

import kotlinx.serialization.KSerializer;

public final class CustomBreathingSetSerializers {
    public final KSerializer<CustomBreathingSet> serializer() {
        return CustomBreathingSetSerializer.INSTANCE;
    }
}
