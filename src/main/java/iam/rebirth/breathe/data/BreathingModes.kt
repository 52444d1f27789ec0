/*
 * Holds the fixed catalog of breathing modes as one list, in the order relax, focus, energize,
 * sleep, custom, with one color scheme per mode. Each mode bundles its sets of phase counts and
 * message resource ids, sound names, an animation type and a BreathingPreset that
 * getBackgroundMusicPath turns into a music file path. Two sets live in private fields and are
 * reused inside the list: the custom default and the Energize composite set. Both must stay
 * declared above modes, because object properties initialize in declaration order, and a set
 * declared later would still be null when the list is built.
 */
package iam.rebirth.breathe.data

import app.animation.AnimationType
import app.breathing.BreathingPhase
import app.breathing.BreathingPreset
import iam.rebirth.breathe.R

/**
 * Breathing modes and their patterns
 */
object BreathingModes {
    /**
     * The only set of the custom mode. All four phases are 5, so one cycle is 5+5+5+5 = 20 counts.
     * The hold-in message is hidden, and the messages are the BreathingMessages defaults, which
     * match the plain inhale, hold-in, exhale and hold-out strings.
     */
    private val defaultCustomSet = BreathingSet(
        name = R.string.breathing_custom_set,
        description = R.string.breathing_custom_description,
        inhale = 5,
        holdIn = 5,
        exhale = 5,
        holdOut = 5,
        showHoldInMessage = false,
        messages = BreathingMessages()
    )

    // Composite breathing set made of phases
    private val energizeCompositeSet = BreathingSet(
        name = R.string.breathing_energize_composite,
        description = R.string.breathing_energize_composite_description,
        inhale = 2,
        holdIn = 0,
        exhale = 1,
        holdOut = 0,
        isCompositeBreathing = true,
        compositeBreathingPattern = listOf(
            BreathingPhase(2, 1, 4),
            BreathingPhase(4, 2, 1)
        )
    )

    /**
     * The modes' animations run wave, flower of life, sun, stardust and singing bowl, in list
     * order. The first four modes pass identical sound names, so only their preset, scheme, icon
     * and animation differ, while custom uses the BreathingSounds defaults. Sets with holdIn and
     * holdOut both 0 use only inhale and exhale. As an example, the eight-part set runs 4+7+8 = 19
     * counts per cycle and the relaxing set 4+16+8 = 28. Among the sets that pass
     * showHoldInMessage, only the vishama vritti and relaxing breath sets pass true.
     */
    val modes: List<BreathingMode> = listOf(
        BreathingMode(
            name = R.string.mode_relax,
            description = R.string.mode_relax_description,
            breathworkName = R.string.mode_relax_breathwork_name,
            sets = listOf(
                BreathingSet(
                    name = R.string.breathing_set_complete_breath,
                    description = R.string.breathing_set_complete_breath_description,
                    inhale = 4,
                    holdIn = 4,
                    exhale = 6,
                    holdOut = 2,
                    showHoldInMessage = false,
                    messages = BreathingMessages(
                        inhale = R.string.breathing_message_inhale,
                        holdIn = R.string.breathing_message_hold_in,
                        exhale = R.string.breathing_message_exhale,
                        holdOut = R.string.breathing_message_hold_out
                    )
                ),
                BreathingSet(
                    name = R.string.breathing_set_midline_octave,
                    description = R.string.breathing_set_midline_octave_description,
                    inhale = 2,
                    holdIn = 0,
                    exhale = 8,
                    holdOut = 0,
                    showHoldInMessage = false,
                    messages = BreathingMessages(
                        inhale = R.string.breathing_message_inhale,
                        holdIn = R.string.breathing_message_hold_in,
                        exhale = R.string.breathing_message_exhale,
                        holdOut = R.string.breathing_message_hold_out
                    )
                ),
                BreathingSet(
                    name = R.string.breathing_set_rhythmic_rest,
                    description = R.string.breathing_set_rhythmic_rest_description,
                    inhale = 4,
                    holdIn = 0,
                    exhale = 6,
                    holdOut = 0,
                    showHoldInMessage = false,
                    messages = BreathingMessages(
                        inhale = R.string.breathing_message_inhale_deeply,
                        holdIn = R.string.breathing_message_hold_in,
                        exhale = R.string.breathing_message_release,
                        holdOut = R.string.breathing_message_hold_out
                    )
                )
            ),
            colorScheme = BreathingColorScheme.RELAX,
            iconResId = R.drawable.ic_relax,
            sounds = BreathingSounds(
                inhale = "inhale_sound",
                holdIn = "hold_in_sound",
                exhale = "exhale_sound",
                holdOut = "hold_out_sound"
            ),
            musicType = BreathingPreset.RELAX,
            animationType = AnimationType.WAVE
        ),
        BreathingMode(
            name = R.string.mode_focus,
            description = R.string.mode_focus_description,
            breathworkName = R.string.mode_focus_breathwork_name,
            sets = listOf(
                BreathingSet(
                    name = R.string.breathing_set_equal_box,
                    description = R.string.breathing_set_equal_box_description,
                    inhale = 5,
                    holdIn = 0,
                    exhale = 5,
                    holdOut = 0,
                    showHoldInMessage = false,
                    messages = BreathingMessages(
                        inhale = R.string.breathing_message_inhale,
                        holdIn = R.string.breathing_message_hold_in,
                        exhale = R.string.breathing_message_exhale,
                        holdOut = R.string.breathing_message_hold_out
                    )
                ),
                BreathingSet(
                    name = R.string.breathing_set_midline_36,
                    description = R.string.breathing_set_midline_36_description,
                    inhale = 4,
                    holdIn = 4,
                    exhale = 4,
                    holdOut = 4,
                    showHoldInMessage = false,
                    messages = BreathingMessages(
                        inhale = R.string.breathing_message_inhale,
                        holdIn = R.string.breathing_message_hold_in,
                        exhale = R.string.breathing_message_exhale,
                        holdOut = R.string.breathing_message_hold_out
                    )
                ),
                BreathingSet(
                    name = R.string.breathing_set_vishama_vritti,
                    description = R.string.breathing_set_vishama_vritti_description,
                    inhale = 4,
                    holdIn = 4,
                    exhale = 4,
                    holdOut = 4,
                    showHoldInMessage = true,
                    messages = BreathingMessages(
                        inhale = R.string.breathing_message_inhale_deeply,
                        holdIn = R.string.breathing_message_hold,
                        exhale = R.string.breathing_message_exhale_through_mouth,
                        holdOut = R.string.breathing_message_hold
                    )
                )
            ),
            colorScheme = BreathingColorScheme.FOCUS,
            iconResId = R.drawable.ic_focus,
            sounds = BreathingSounds(
                inhale = "inhale_sound",
                holdIn = "hold_in_sound",
                exhale = "exhale_sound",
                holdOut = "hold_out_sound"
            ),
            musicType = BreathingPreset.FOCUS,
            animationType = AnimationType.FLOWER_OF_LIFE
        ),
        BreathingMode(
            name = R.string.mode_energize,
            description = R.string.mode_energize_description,
            breathworkName = R.string.mode_energize_breathwork_name,
            sets = listOf(
                BreathingSet(
                    name = R.string.breathing_set_coherent_breath,
                    description = R.string.breathing_set_coherent_breath_description,
                    inhale = 4,
                    holdIn = 0,
                    exhale = 2,
                    holdOut = 0,
                    showHoldInMessage = false,
                    messages = BreathingMessages(
                        inhale = R.string.breathing_message_inhale_start_sequence,
                        holdIn = R.string.breathing_message_hold_in,
                        exhale = R.string.breathing_message_exhale,
                        holdOut = R.string.breathing_message_hold_out
                    )
                ),
                energizeCompositeSet,
                BreathingSet(
                    name = R.string.breathing_set_complete_yogic_breath,
                    description = R.string.breathing_set_complete_yogic_breath_description,
                    inhale = 6,
                    holdIn = 0,
                    exhale = 4,
                    holdOut = 0,
                    showHoldInMessage = false,
                    messages = BreathingMessages(
                        inhale = R.string.breathing_message_hold_fill_lungs,
                        holdIn = R.string.breathing_message_hold_in,
                        exhale = R.string.breathing_message_exhale_through_mouth,
                        holdOut = R.string.breathing_message_hold_out
                    )
                )
            ),
            colorScheme = BreathingColorScheme.ENERGIZE,
            iconResId = R.drawable.ic_energize,
            sounds = BreathingSounds(
                inhale = "inhale_sound",
                holdIn = "hold_in_sound",
                exhale = "exhale_sound",
                holdOut = "hold_out_sound"
            ),
            musicType = BreathingPreset.ENERGIZE,
            animationType = AnimationType.SUN
        ),
        BreathingMode(
            name = R.string.mode_sleep,
            description = R.string.mode_sleep_description,
            breathworkName = R.string.mode_sleep_breathwork_name,
            sets = listOf(
                BreathingSet(
                    name = R.string.breathing_set_rhythmic_ration,
                    description = R.string.breathing_set_rhythmic_ration_description,
                    inhale = 3,
                    holdIn = 2,
                    exhale = 5,
                    holdOut = 0,
                    showHoldInMessage = false,
                    messages = BreathingMessages(
                        inhale = R.string.breathing_message_inhale,
                        holdIn = R.string.breathing_message_hold,
                        exhale = R.string.breathing_message_exhale,
                        holdOut = R.string.breathing_message_hold
                    )
                ),
                BreathingSet(
                    name = R.string.breathing_set_eight_part_breath,
                    description = R.string.breathing_set_eight_part_breath_description,
                    inhale = 4,
                    holdIn = 7,
                    exhale = 8,
                    holdOut = 0,
                    showHoldInMessage = false,
                    messages = BreathingMessages(
                        inhale = R.string.breathing_message_inhale,
                        holdIn = R.string.breathing_message_hold,
                        exhale = R.string.breathing_message_exhale_deeply,
                        holdOut = R.string.breathing_message_hold
                    )
                ),
                BreathingSet(
                    name = R.string.breathing_set_relaxing_breath,
                    description = R.string.breathing_set_relaxing_breath_description,
                    inhale = 4,
                    holdIn = 16,
                    exhale = 8,
                    holdOut = 0,
                    showHoldInMessage = true,
                    messages = BreathingMessages(
                        inhale = R.string.breathing_message_inhale_deeply,
                        holdIn = R.string.breathing_message_hold,
                        exhale = R.string.breathing_message_exhale_through_mouth,
                        holdOut = R.string.breathing_message_hold
                    )
                )
            ),
            colorScheme = BreathingColorScheme.SLEEP,
            iconResId = R.drawable.ic_sleep,
            sounds = BreathingSounds(
                inhale = "inhale_sound",
                holdIn = "hold_in_sound",
                exhale = "exhale_sound",
                holdOut = "hold_out_sound"
            ),
            musicType = BreathingPreset.SLEEP,
            animationType = AnimationType.STARDUST
        ),
        BreathingMode(
            name = R.string.mode_custom,
            description = R.string.mode_custom_description,
            breathworkName = R.string.mode_custom_breathwork_name,
            sets = listOf(defaultCustomSet),
            colorScheme = BreathingColorScheme.CUSTOM,
            iconResId = R.drawable.ic_custom,
            sounds = BreathingSounds(),
            musicType = BreathingPreset.CUSTOM,
            animationType = AnimationType.SINGING_BOWL
        )
    )
}
