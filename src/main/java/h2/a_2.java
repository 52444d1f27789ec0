/*
 * Wraps another n_2 and forwards c, d, g and k to it unchanged, so callers see the wrapped
 * object's behaviour. The first constructor stores its variant in a and wraps a B_2; the second
 * fixes a to 2 and wraps either a JPEG B_2 or an l2.a_2. The value of a decides how calls are
 * dispatched and whether release reaches the wrapped object.
 */
package h2;

import E1.u_2;

import d2.B_2;
import d2.n_2;
import d2.o_2;
import d2.p;

import java.io.IOException;

public final class a_2 implements n_2 {
    /**
     * 0 or 1 means b holds a B_2 and calls go through that cast; any other value dispatches
     * through the n_2 interface.
     */
    public final int a;
    public final n_2 b;

    // Variant 1 recognises PNG data, any other variant BMP data.
    public a_2(int variant, byte unused) {
        a = variant;
        switch (variant) {
            case 1:
                this.b = new B_2(35152, 2, "image/png");
                return;
            default:
                this.b = new B_2(16973, 2, "image/bmp");
                return;
        }
    }

    private final void a() {}

    private final void b() {}

    @Override
    public final void c(long position, long timeUs) {
        // Both branches of the switch reach the same method of b; only the static type used for
        // the call differs.
        switch (a) {
            case 0:
                ((B_2) b).c(position, timeUs);
                return;
            case 1:
                ((B_2) b).c(position, timeUs);
                return;
            default:
                b.c(position, timeUs);
                return;
        }
    }

    @Override
    public final void d(p output) {
        switch (a) {
            case 0:
                ((B_2) b).d(output);
                return;
            case 1:
                ((B_2) b).d(output);
                return;
            default:
                b.d(output);
                return;
        }
    }

    @Override
    public final boolean g(o_2 input) {
        switch (a) {
            case 0:
                return ((B_2) b).g(input);
            case 1:
                return ((B_2) b).g(input);
            default:
                return b.g(input);
        }
    }

    @Override
    public final int k(o_2 input, u_2 positionHolder) throws IOException {
        switch (a) {
            case 0:
                return ((B_2) b).k(input, positionHolder);
            case 1:
                return ((B_2) b).k(input, positionHolder);
            default:
                return b.k(input, positionHolder);
        }
    }

    @Override
    public final void release() {
        // release is forwarded only when a is neither 0 nor 1, which includes every instance made
        // by the second constructor.
        switch (a) {
            case 0:
            case 1:
                break;
            default:
                b.release();
                break;
        }
    }

    /**
     * Bit 0 of flags selects the JPEG B_2; without it an l2.a_2 is wrapped. With a set to 2, every
     * call and release goes through the interface.
     */
    public a_2(int flags) {
        a = 2;
        if ((flags & 1) != 0) {
            b = new B_2(65496, 2, "image/jpeg");
        } else {
            b = new l2.a_2();
        }
    }
}
