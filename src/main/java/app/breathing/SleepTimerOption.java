/*
 * Sleep-timer choices, each with a length in minutes in declaration order; DISABLED holds 0 and
 * INFINITE holds -1, outside the real range of 15 to 480. Converting HOURS_2 gives 120 minutes,
 * 7,200,000 ms, while the two special values convert to 0 and a negative time.
 */
package app.breathing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SleepTimerOption {
    DISABLED(0),
    MINUTES_15(15),
    MINUTES_30(30),
    MINUTES_45(45),
    HOURS_1(60),
    HOURS_2(120),
    HOURS_4(240),
    HOURS_8(480),
    INFINITE(-1);

    private static final EnumEntries<SleepTimerOption> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final SleepTimerOptionCompanion Companion = new SleepTimerOptionCompanion();
    private final long minutes;

    SleepTimerOption(long minutes) {
        this.minutes = minutes;
    }

    public static EnumEntries<SleepTimerOption> getEntries() {
        return ENTRIES;
    }

    public final long getMinutes() {
        return this.minutes;
    }
}
