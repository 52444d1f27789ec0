/*
 * Painter that draws the root F_2 built from a c_2 group, using the alpha from a(), starting fully
 * opaque, and the colour filter from b(). d() reports the size held in e. When f holds true in a
 * right-to-left layout, drawing is mirrored horizontally. After each draw, k stores the value read
 * from h; it is -1 before the first draw.
 */
package i0;

import J.l0_2;
import J.o0_2;

public final class K_2 extends h0.R8Painter {
    public c0.n_2 j;
    public final o0_2 e = J.d_2.y(new b0.f_2(0L));
    public final o0_2 f = J.d_2.y(Boolean.FALSE);
    public final F_2 g;
    public final l0_2 h;
    public float i;
    public int k;

    public K_2(c_2 group) {
        F_2 root = new F_2(group);
        // The root's f is set to a C.h_2 built with this painter and the tag 15.
        root.f = new C.h_2(this, 15);
        g = root;
        h = J.d_2.w(0);
        i = 1.0F;
        k = -1;
    }

    @Override
    public final void a(float alpha) {
        this.i = alpha;
    }

    @Override
    public final void b(c0.n_2 colorFilter) {
        j = colorFilter;
    }

    @Override
    public final long d() {
        return ((b0.f_2) e.getValue()).a;
    }

    @Override
    public final void e(androidx.compose.ui.graphics.drawscope.DrawScope scope) {
        c0.n_2 colorFilter = j;
        F_2 root = this.g;
        // A filter set through b() takes precedence; only when none is set is the root's own value
        // in g used.
        if (colorFilter == null) {
            colorFilter = (c0.n_2) root.g.getValue();
        }
        if ((Boolean) f.getValue() && scope.getLayoutDirection() == androidx.compose.ui.unit.LayoutDirection.Rtl) {
            // Mirror horizontally around the center for right-to-left layouts.
            long center = e0.DrawScopes.N(scope);
            androidx.compose.ui.graphics.drawscope.DrawContext drawContext = scope.getDrawContext();
            long previousSize = e0.DrawScopes.A(drawContext);
            drawContext.getCanvas().save();
            // The finally block undoes the save and writes back the value read into previousSize,
            // even if drawing the root throws.
            try {
                e0.DrawScopes.w(drawContext.getTransform(), -1.0F, 1.0F, center);
                root.e(scope, i, colorFilter);
            } finally {
                drawContext.getCanvas().restore();
                e0.DrawScopes.S(drawContext, previousSize);
            }
        } else {
            root.e(scope, i, colorFilter);
        }
        // Read after drawing, so k matches the h value the latest frame was drawn against.
        k = h.j();
    }
}
