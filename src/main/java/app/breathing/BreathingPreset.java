/*
 * Names the breathing presets, each with a lowercase base name; those strings are the keys
 * BreathingSounds.presetSounds uses to pick a preset's sound set. getEntries returns the constants
 * in declaration order.
 */
package app.breathing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BreathingPreset {
    RELAX("relax"),
    FOCUS("focus"),
    ENERGIZE("energize"),
    SLEEP("sleep"),
    CUSTOM("custom");

    private static final EnumEntries<BreathingPreset> ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Matches a presetSounds key exactly, so changing a base name here also needs the same change
     * in that map.
     */
    private final String baseName;

    BreathingPreset(String baseName) {
        this.baseName = baseName;
    }

    public static EnumEntries<BreathingPreset> getEntries() {
        return ENTRIES;
    }

    public final String getBaseName() {
        return this.baseName;
    }
}
