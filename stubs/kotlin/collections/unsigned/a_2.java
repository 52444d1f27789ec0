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

    /**
     * The composite-key-hash update of an inlined Layout: remembers the hash and applies it to the node
     * (composer.updateRememberedValue(hash); composer.apply(key, setter)). This class sits in a kotlin.* package,
     * which a test sandbox loads outside the app's class loader, so it reaches the Composer through its own class.
     */
    public static void q(int hash, Object composer, int key, kotlin.jvm.functions.Function2<?, ?, ?> setter) {
        try {
            composer.getClass().getMethod("updateRememberedValue", Object.class).invoke(composer, hash);
            composer.getClass().getMethod("apply", Object.class, kotlin.jvm.functions.Function2.class).invoke(composer, key, setter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Appends a number and a closing character and returns the text. */
    public static String j(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
