package i0;

/*
 * Stand-ins for the PathNode subclasses of Compose's vector graphics
 * (androidx.compose.ui.graphics.vector.PathNode.*) under their R8 names, with the fields i0.C_2
 * reads (A_2 = VerticalTo is in the tree):
 * j_2 Close (c = the shared instance), n_2 MoveTo, v_2 RelativeMoveTo, m_2 LineTo, u_2 RelativeLineTo
 * (c = x, d = y); l_2 HorizontalTo, t_2 RelativeHorizontalTo, z_2 RelativeVerticalTo (c); k_2
 * CurveTo, s_2 RelativeCurveTo (c..h = x1, y1, x2, y2, x3, y3); p ReflectiveCurveTo, x_2
 * RelativeReflectiveCurveTo, o_2 QuadTo, w_2 RelativeQuadTo (c..f); q_2 ReflectiveQuadTo, y_2
 * RelativeReflectiveQuadTo (c, d); i_2 ArcTo, r_2 RelativeArcTo (c, d radii, e rotation, f
 * large-arc flag, g sweep flag, h, i end point).
 */

final class j_2 extends B_2 {
    static final j_2 c = new j_2();

    private j_2() {
        super(3, false, false);
    }
}

/**
 * These nodes compare by identity, while Compose's PathNode subclasses are data classes that are
 * equal when their fields are equal.
 */
abstract class PointNode extends B_2 {
    final float c;
    final float d;

    PointNode(float c, float d, boolean isCurve, boolean isQuad) {
        super(0, isCurve, isQuad);
        this.c = c;
        this.d = d;
    }
}

final class n_2 extends PointNode {
    n_2(float x, float y) {
        super(x, y, false, false);
    }
}

final class v_2 extends PointNode {
    v_2(float dx, float dy) {
        super(dx, dy, false, false);
    }
}

final class m_2 extends PointNode {
    m_2(float x, float y) {
        super(x, y, false, false);
    }
}

final class u_2 extends PointNode {
    u_2(float dx, float dy) {
        super(dx, dy, false, false);
    }
}

final class q_2 extends PointNode {
    q_2(float x, float y) {
        super(x, y, false, true);
    }
}

final class y_2 extends PointNode {
    y_2(float dx, float dy) {
        super(dx, dy, false, true);
    }
}

final class l_2 extends B_2 {
    final float c;

    l_2(float x) {
        super(3, false, false);
        c = x;
    }
}

final class t_2 extends B_2 {
    final float c;

    t_2(float dx) {
        super(3, false, false);
        c = dx;
    }
}

final class z_2 extends B_2 {
    final float c;

    z_2(float dy) {
        super(3, false, false);
        c = dy;
    }
}

abstract class QuadNode extends B_2 {
    final float c;
    final float d;
    final float e;
    final float f;

    QuadNode(float c, float d, float e, float f, boolean isCurve, boolean isQuad) {
        super(0, isCurve, isQuad);
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}

final class p extends QuadNode {
    p(float x1, float y1, float x2, float y2) {
        super(x1, y1, x2, y2, true, false);
    }
}

final class x_2 extends QuadNode {
    x_2(float dx1, float dy1, float dx2, float dy2) {
        super(dx1, dy1, dx2, dy2, true, false);
    }
}

final class o_2 extends QuadNode {
    o_2(float x1, float y1, float x2, float y2) {
        super(x1, y1, x2, y2, false, true);
    }
}

final class w_2 extends QuadNode {
    w_2(float dx1, float dy1, float dx2, float dy2) {
        super(dx1, dy1, dx2, dy2, false, true);
    }
}

abstract class CurveNode extends B_2 {
    final float c;
    final float d;
    final float e;
    final float f;
    final float g;
    final float h;

    CurveNode(float c, float d, float e, float f, float g, float h) {
        super(0, true, false);
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}

final class k_2 extends CurveNode {
    k_2(float x1, float y1, float x2, float y2, float x3, float y3) {
        super(x1, y1, x2, y2, x3, y3);
    }
}

final class s_2 extends CurveNode {
    s_2(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(dx1, dy1, dx2, dy2, dx3, dy3);
    }
}

abstract class ArcNode extends B_2 {
    final float c;
    final float d;
    final float e;
    final boolean f;
    final boolean g;
    final float h;
    final float i;

    ArcNode(float c, float d, float e, boolean f, boolean g, float h, float i) {
        super(3, false, false);
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}

final class i_2 extends ArcNode {
    i_2(float rx, float ry, float theta, boolean largeArc, boolean sweep, float x, float y) {
        super(rx, ry, theta, largeArc, sweep, x, y);
    }
}

final class r_2 extends ArcNode {
    r_2(float rx, float ry, float theta, boolean largeArc, boolean sweep, float dx, float dy) {
        super(rx, ry, theta, largeArc, sweep, dx, dy);
    }
}
