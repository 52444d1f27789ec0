/*
 * Immutable value holding an inhale length, an exhale length and a repeat count, with equality and
 * hashing over exactly those three fields. toString also prints holdIn and holdOut as fixed zeros,
 * although neither is stored.
 */
package app.breathing;

public final class BreathingPhase {
    public final int inhale;
    public final int exhale;
    public final int repeatCount;

    public BreathingPhase(int inhale, int exhale, int repeatCount) {
        this.inhale = inhale;
        this.exhale = exhale;
        this.repeatCount = repeatCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BreathingPhase)) {
            return false;
        }
        BreathingPhase breathingPhase = (BreathingPhase) obj;
        return this.inhale == breathingPhase.inhale && this.exhale == breathingPhase.exhale && this.repeatCount == breathingPhase.repeatCount;
    }

    // holdIn and holdOut are always zero, so they only contribute multiplications.
    @Override
    public final int hashCode() {
        // Worked case: inhale=4, exhale=6, repeatCount=3 gives 4*961=3844, then
        // (3844+6)*961=3699850, plus 3 is 3699853; large values wrap around in int arithmetic.
        int result = Integer.hashCode(this.inhale) * 31 * 31;
        int combined = (result + this.exhale) * 31 * 31;
        return Integer.hashCode(this.repeatCount) + combined;
    }

    @Override
    public final String toString() {
        return "BreathingPhase(inhale=" + this.inhale + ", holdIn=0, exhale=" + this.exhale + ", holdOut=0, repeatCount=" + this.repeatCount + ")";
    }
}
