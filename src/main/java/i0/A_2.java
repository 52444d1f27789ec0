/*
 * Path node carrying one y coordinate, which C_2.b draws as a line from the pen straight to that
 * y. Equality uses Float.compare, so NaN equals NaN while 0.0 and -0.0 differ, and hashing agrees
 * with that.
 */
package i0;

public final class A_2 extends B_2 {
    public final float c;

    public A_2(float c) {
        super(3, false, false);
        this.c = c;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof A_2)) {
            return false;
        }
        A_2 that = (A_2) other;
        return Float.compare(c, that.c) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(c);
    }

    @Override
    public final String toString() {
        return "VerticalTo(y=" + c + ')';
    }
}
