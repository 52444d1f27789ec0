package i0;

/**
 * Stand-in for Compose's vector PathNode (androidx.compose.ui.graphics.vector.PathNode) under its
 * R8 name: a = isCurve, b = isQuad. The constructor is the default-argument form: bit 0 of mask
 * set = a takes its default (false), bit 1 = b takes its default (false).
 */
public abstract class B_2 {
    public final boolean a;
    public final boolean b;

    public B_2(int mask, boolean isCurve, boolean isQuad) {
        a = (mask & 1) == 0 && isCurve;
        b = (mask & 2) == 0 && isQuad;
    }
}
