/*
 * Base for drawable nodes that draw through a(DrawScope) and may hold a listener. c() looks the
 * listener up through the overridable b() and, when it is set, calls it with this node.
 */
package i0;

import kotlin.jvm.functions.Function1;

public abstract class D_2 {
    public A0.j_2 a;

    public Function1 b() {
        return a;
    }

    public final void c() {
        Function1 listener = b();
        if (listener != null) {
            listener.invoke(this);
        }
    }

    public void d(A0.j_2 listener) {
        this.a = listener;
    }

    public abstract void a(androidx.compose.ui.graphics.drawscope.DrawScope scope);
}
