package app.breathing;

/**
 * The companion object of SleepTimerOption; it holds no members.
 */
public final class SleepTimerOptionCompanion {
}
