/*
 * Static catalogue of breathing sounds: three five-entry lists (inhale, exhale, hold), the first
 * entry of each exposed as default, and a map from preset base name to a SoundSet. The SoundSets
 * refer to sounds by id strings, so a lookup has to search the lists for the Sound whose id
 * matches. Static initialisers run top to bottom, so the lists are built before the first-sound
 * fields and the map.
 */
package app.breathing;

import iam.rebirth.breathe.R;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class BreathingSounds {

    /**
     * Declared first but only assigned in the static block at the end of the class, after every
     * list field is ready.
     */
    public static final Map<String, SoundSet> presetSounds;

    /**
     * Each Sound pairs an id string with an Android raw resource id and an asset-relative path to
     * the same clip.
     */
    public static final List<Sound> inhaleSounds = CollectionsKt.listOf(new Sound("inhale_1", R.raw.inhale_sound_1, "breathing_sounds/inhale/inhale_sound_1.m4a"), new Sound("inhale_2", R.raw.inhale_sound_2, "breathing_sounds/inhale/inhale_sound_2.m4a"), new Sound("inhale_3", R.raw.inhale_sound_3, "breathing_sounds/inhale/inhale_sound_3.m4a"), new Sound("inhale_4", R.raw.inhale_sound_4, "breathing_sounds/inhale/inhale_sound_4.m4a"), new Sound("inhale_5", R.raw.inhale_sound_5, "breathing_sounds/inhale/inhale_sound_5.m4a"));

    public static final List<Sound> exhaleSounds = CollectionsKt.listOf(new Sound("exhale_1", R.raw.exhale_sound_1, "breathing_sounds/exhale/exhale_sound_1.m4a"), new Sound("exhale_2", R.raw.exhale_sound_2, "breathing_sounds/exhale/exhale_sound_2.m4a"), new Sound("exhale_3", R.raw.exhale_sound_3, "breathing_sounds/exhale/exhale_sound_3.m4a"), new Sound("exhale_4", R.raw.exhale_sound_4, "breathing_sounds/exhale/exhale_sound_4.m4a"), new Sound("exhale_5", R.raw.exhale_sound_5, "breathing_sounds/exhale/exhale_sound_5.m4a"));

    public static final List<Sound> holdSounds = CollectionsKt.listOf(new Sound("hold_1", R.raw.hold_sound_1, "breathing_sounds/hold/hold_sound_1.m4a"), new Sound("hold_2", R.raw.hold_sound_2, "breathing_sounds/hold/hold_sound_2.m4a"), new Sound("hold_3", R.raw.hold_sound_3, "breathing_sounds/hold/hold_sound_3.m4a"), new Sound("hold_4", R.raw.hold_sound_4, "breathing_sounds/hold/hold_sound_4.m4a"), new Sound("hold_5", R.raw.hold_sound_5, "breathing_sounds/hold/hold_sound_5.m4a"));

    /**
     * get(0) relies on inhaleSounds being initialised by the line above, which textual order
     * guarantees; it always finds five entries.
     */
    public static final Sound firstInhaleSound = (Sound) inhaleSounds.get(0);

    public static final Sound firstExhaleSound = (Sound) exhaleSounds.get(0);

    public static final Sound firstHoldSound = (Sound) holdSounds.get(0);

    /** The defaults as the view model names them: the first sound of each list. */
    public static final Sound defaultInhale = firstInhaleSound;

    public static final Sound defaultExhale = firstExhaleSound;

    public static final Sound defaultHold = firstHoldSound;

    static {
        // Preset number k uses sound number k from each list; the ids are passed in inhale,
        // exhale, hold order.
        SoundSet soundSet = new SoundSet("inhale_1", "exhale_1", "hold_1");
        SoundSet soundSet2 = new SoundSet("inhale_2", "exhale_2", "hold_2");
        SoundSet soundSet3 = new SoundSet("inhale_3", "exhale_3", "hold_3");
        SoundSet soundSet4 = new SoundSet("inhale_4", "exhale_4", "hold_4");
        // Keys are exactly the five BreathingPreset base names, with custom getting the fifth
        // sound of each list.
        presetSounds = MapsKt.mapOf(TuplesKt.to("relax", soundSet), TuplesKt.to("focus", soundSet2), TuplesKt.to("energize", soundSet3), TuplesKt.to("sleep", soundSet4), TuplesKt.to("custom", new SoundSet("inhale_5", "exhale_5", "hold_5")));
    }
}
