package i0;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class I_2 {
    /**
     * Shared empty list that d_2 uses as its default clip path data.
     */
    public static final List a = CollectionsKt.emptyList();

    static {
        // Reading the field makes sure its class is initialised.
        int ignored = c0.v_2.h;
    }
}
