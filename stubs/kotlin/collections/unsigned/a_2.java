package kotlin.collections.unsigned;

/**
 * Stand-in for an R8 outline class (shared bodies that R8 moved out of their callers).
 * Only the members the project calls.
 */
public final class a_2 {
    private a_2() {
    }

    /** The hashCode step of a data class: (previous + value) * factor. */
    public static int b(int value, int previous, int factor) {
        return (previous + value) * factor;
    }

    /** Appends a number and a closing character and returns the text. */
    public static String j(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
