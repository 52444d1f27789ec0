/*
 * Mutable holder whose a and b start null, c and d at zero, and e as a new e0.b_2.
 */
package i0;

public final class a_2 {
    public c0.g_2 a;
    public c0.c_2 b;
    public long c;
    public int d;
    public final e0.b_2 e;

    public a_2() {
        androidx.compose.ui.unit.LayoutDirection layoutDirection = androidx.compose.ui.unit.LayoutDirection.Ltr;
        c = 0L;
        d = 0;
        e = new e0.b_2();
    }
}
