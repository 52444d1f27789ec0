/*
 * Rebuilds an Android Path from a list of path nodes. b walks the nodes in order, making the
 * matching Path call for each while tracking the pen position, the last control point and the
 * start of the current subpath. b hands every arc node to a, which turns the elliptical arc into
 * cubic Bézier segments appended to the same target. Both methods cast target to c0.i_2, whose
 * field a is the Path that receives the output.
 */
package i0;

import android.graphics.Path;

import java.util.List;

public abstract class C_2 {
    // Approximates an elliptical arc with cubic Bézier segments.
    public static final void a(c0.K_2 target, double x0, double y0, double x1, double y1, double radiusX,
            double radiusY, double rotationDegrees, boolean largeArcFlag, boolean sweepFlag) {
        // Both endpoints are rotated by minus the ellipse rotation and divided by the radii, so
        // the arc lies on a unit circle and its centre follows from plain circle geometry; the
        // rotation argument is in degrees.
        double rotation = rotationDegrees / 180 * 3.141592653589793;
        double cosRotation = Math.cos(rotation);
        double sinRotation = Math.sin(rotation);
        double startX = (y0 * sinRotation + x0 * cosRotation) / radiusX;
        double startY = (y0 * cosRotation + -x0 * sinRotation) / radiusY;
        double endX = (y1 * sinRotation + x1 * cosRotation) / radiusX;
        double endY = (y1 * cosRotation + -x1 * sinRotation) / radiusY;
        double deltaX = startX - endX;
        double deltaY = startY - endY;
        double two = 2;
        double midX = (startX + endX) / two;
        double midY = (startY + endY) / two;
        double distanceSquared = deltaY * deltaY + deltaX * deltaX;
        // Coinciding endpoints leave the ellipse undefined, so nothing is appended.
        if (distanceSquared == 0.0) {
            return;
        }
        // On a unit circle the centre lies sqrt(1 - d²/4) from the chord midpoint, where d is the
        // chord length; root equals that distance divided by d, so root times the chord vector
        // turned a quarter turn is the offset to the centre.
        double discriminant = 1.0 / distanceSquared - 0.25;
        if (discriminant < 0.0) {
            // Radii are too small to reach the end point: scale them up and retry.
            double scale = (float) (Math.sqrt(distanceSquared) / 1.99999);
            a(target, x0, y0, x1, y1, radiusX * scale, radiusY * scale, rotationDegrees, largeArcFlag, sweepFlag);
            return;
        }
        double root = Math.sqrt(discriminant);
        double scaledDeltaX = deltaX * root;
        double scaledDeltaY = root * deltaY;
        double centerX;
        double centerY;
        // There are two circles through both points, one on each side of the chord; equal flags
        // choose one side and unequal flags the other.
        if (largeArcFlag == sweepFlag) {
            centerX = midX - scaledDeltaY;
            centerY = midY + scaledDeltaX;
        } else {
            centerX = midX + scaledDeltaY;
            centerY = midY - scaledDeltaX;
        }
        double startAngle = Math.atan2(startY - centerY, startX - centerX);
        double sweepAngle = Math.atan2(endY - centerY, endX - centerX) - startAngle;
        // When the sign of the raw angle difference disagrees with sweepFlag, a full turn is
        // removed or added; with sweepFlag true, a raw -π/2 becomes 3π/2.
        if (sweepFlag != sweepAngle >= 0.0) {
            if (sweepAngle > 0.0) {
                sweepAngle -= 6.283185307179586;
            } else {
                sweepAngle += 6.283185307179586;
            }
        }
        // The centre goes back to the caller's space: it is scaled by the radii, then rotated by
        // the ellipse rotation.
        double scaledCenterX = centerX * radiusX;
        double scaledCenterY = centerY * radiusY;
        double arcCenterX = scaledCenterX * cosRotation - scaledCenterY * sinRotation;
        double arcCenterY = scaledCenterY * cosRotation + scaledCenterX * sinRotation;
        double four = 4;
        // Each segment covers at most π/4: a sweep of 3π/2 gives ceil(6) = 6 segments of π/4 each.
        int segments = (int) Math.ceil(Math.abs(sweepAngle * four / 3.141592653589793));
        double cosTheta = Math.cos(rotation);
        double sinTheta = Math.sin(rotation);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        double negRadiusX = -radiusX;
        double negRadiusXCos = negRadiusX * cosTheta;
        double radiusYSin = radiusY * sinTheta;
        double negRadiusXSin = negRadiusX * sinTheta;
        double radiusYCos = radiusY * cosTheta;
        double segmentAngle = sweepAngle / segments;
        // tangentX and tangentY are the derivative of the ellipse point with respect to angle at
        // the start of the segment; they set the direction of the first control point.
        double tangentX = negRadiusXCos * sinStart - radiusYSin * cosStart;
        int segment = 0;
        double tangentY = cosStart * radiusYCos + sinStart * negRadiusXSin;
        // Each pass finds the next point on the ellipse and its derivative there, appends one
        // cubic, and then makes that end the start of the next segment. x0 and y0 begin as the
        // caller's start point rather than a recomputed one.
        while (segment < segments) {
            double nextAngle = startAngle + segmentAngle;
            double sinNext = Math.sin(nextAngle);
            double cosNext = Math.cos(nextAngle);
            double nextX = radiusX * cosTheta * cosNext + arcCenterX - radiusYSin * sinNext;
            double nextY = radiusYCos * sinNext + (radiusX * sinTheta * cosNext + arcCenterY);
            double nextTangentX = negRadiusXCos * sinNext - radiusYSin * cosNext;
            double nextTangentY = cosNext * radiusYCos + sinNext * negRadiusXSin;
            double angleDelta = nextAngle - startAngle;
            double tanHalf = Math.tan(angleDelta / two);
            double sinDelta = Math.sin(angleDelta);
            // controlFactor is sin(Δ)·(sqrt(4 + 3·tan²(Δ/2)) − 1)/3; for Δ = π/4 it is about
            // 0.265. The first control point moves forward along the start derivative and the
            // second back along the end derivative by this factor.
            double controlFactor = (Math.sqrt(3.0 * tanHalf * tanHalf + four) - 1) * sinDelta / 3;
            ((c0.i_2) target).a
                    .cubicTo((float) (tangentX * controlFactor + x0), (float) (tangentY * controlFactor + y0),
                    (float) (nextX - controlFactor * nextTangentX), (float) (nextY - controlFactor * nextTangentY),
                    (float) nextX, (float) nextY);
            segment++;
            x0 = nextX;
            y0 = nextY;
            startAngle = nextAngle;
            tangentY = nextTangentY;
            tangentX = nextTangentX;
        }
    }

    // Replays the path nodes into the target path, tracking the current and last control points.
    public static final void b(List list, c0.K_2 target) {
        c0.i_2 path = (c0.i_2) target;
        // The fill rule is read before the rewind and passed to path.f after it, as 1 for even-odd
        // and 0 otherwise.
        int fillType = path.a.getFillType() == Path.FillType.EVEN_ODD ? 1 : 0;
        path.a.rewind();
        path.f(fillType);
        B_2 previous;
        // For the first node, previous is that same node (or j_2.c when the list is empty), so the
        // first node's smooth-curve test reads its own flags. previous.a gates mirroring for
        // smooth cubics and previous.b for smooth quadratics.
        if (list.isEmpty()) {
            previous = j_2.c;
        } else {
            previous = (B_2) list.get(0);
        }
        int size = list.size();
        int index = 0;
        // Pen and control point start at the origin, which is also where relative commands begin
        // on a freshly rewound Path.
        float currentX = 0.0F;
        float currentY = 0.0F;
        float controlX = 0.0F;
        float controlY = 0.0F;
        // Start of the current subpath: both kinds of move set it, and a close returns the pen to
        // it.
        float segmentStartX = 0.0F;
        float segmentStartY = 0.0F;
        while (index < size) {
            B_2 node = (B_2) list.get(index);
            boolean isClose = node instanceof j_2;
            Path androidPath = path.a;
            if (!isClose) {
                if (node instanceof v_2) {
                    v_2 relativeMove = (v_2) node;
                    float dx = relativeMove.c;
                    currentX += dx;
                    float dy = relativeMove.d;
                    currentY += dy;
                    androidPath.rMoveTo(dx, dy);
                    segmentStartX = currentX;
                    segmentStartY = currentY;
                } else if (node instanceof n_2) {
                    n_2 move = (n_2) node;
                    currentX = move.c;
                    currentY = move.d;
                    androidPath.moveTo(currentX, currentY);
                    segmentStartY = currentY;
                    segmentStartX = currentX;
                } else if (node instanceof u_2) {
                    u_2 relativeLine = (u_2) node;
                    float dx = relativeLine.c;
                    float dy = relativeLine.d;
                    androidPath.rLineTo(dx, dy);
                    // The pen moves by the same offsets passed to rLineTo, so currentX and
                    // currentY keep matching the Path's own position; moves and lines leave the
                    // control point as it was.
                    currentX += relativeLine.c;
                    currentY += dy;
                } else if (node instanceof m_2) {
                    m_2 line = (m_2) node;
                    float x = line.c;
                    currentY = line.d;
                    androidPath.lineTo(x, currentY);
                    currentX = line.c;
                } else if (node instanceof t_2) {
                    t_2 relativeHorizontal = (t_2) node;
                    // Horizontal and vertical lines change one coordinate and take the other from
                    // the pen.
                    androidPath.rLineTo(relativeHorizontal.c, 0.0F);
                    currentX += relativeHorizontal.c;
                } else if (node instanceof l_2) {
                    l_2 horizontal = (l_2) node;
                    androidPath.lineTo(horizontal.c, currentY);
                    currentX = horizontal.c;
                } else {
                    float deltaY;
                    if (node instanceof z_2) {
                        z_2 relativeVertical = (z_2) node;
                        androidPath.rLineTo(0.0F, relativeVertical.c);
                        deltaY = relativeVertical.c;
                        currentY += deltaY;
                    } else if (node instanceof A_2) {
                        A_2 vertical = (A_2) node;
                        androidPath.lineTo(currentX, vertical.c);
                        currentY = vertical.c;
                    } else if (!(node instanceof s_2)) {
                        if (node instanceof k_2) {
                            k_2 curve = (k_2) node;
                            androidPath.cubicTo(curve.c, curve.d, curve.e, curve.f, curve.g, curve.h);
                            // A cubic stores its second control point, which a following smooth
                            // cubic mirrors through the end point.
                            controlX = curve.e;
                            controlY = curve.f;
                            currentX = curve.g;
                            currentY = curve.h;
                        } else if (node instanceof x_2) {
                            float reflectedX;
                            float reflectedY;
                            // Relative smooth cubic: the first control offset is the pen minus the
                            // stored control, which mirrors that control through the pen. With pen
                            // (10,10) and control (8,6), the offset is (2,4). When previous.a is
                            // false the offset is zero, so the first control sits on the pen.
                            if (previous.a) {
                                reflectedX = currentX - controlX;
                                reflectedY = currentY - controlY;
                            } else {
                                reflectedX = 0.0F;
                                reflectedY = 0.0F;
                            }
                            x_2 relativeReflectiveCurve = (x_2) node;
                            androidPath.rCubicTo(reflectedX, reflectedY, relativeReflectiveCurve.c,
                                    relativeReflectiveCurve.d, relativeReflectiveCurve.e, relativeReflectiveCurve.f);
                            // These use the pen from before this node as their base, so they have
                            // to run before currentX and currentY advance.
                            controlX = relativeReflectiveCurve.c + currentX;
                            controlY = relativeReflectiveCurve.d + currentY;
                            currentX += relativeReflectiveCurve.e;
                            deltaY = relativeReflectiveCurve.f;
                            currentY += deltaY;
                        } else if (!(node instanceof p)) {
                            if (node instanceof w_2) {
                                w_2 relativeQuad = (w_2) node;
                                float controlDx = relativeQuad.c;
                                float controlDy = relativeQuad.d;
                                float endDx = relativeQuad.e;
                                float endDy = relativeQuad.f;
                                androidPath.rQuadTo(controlDx, controlDy, endDx, endDy);
                                // Control and end are offsets from the pen before this node; the
                                // control is stored in absolute terms for a following smooth
                                // quadratic.
                                controlX = relativeQuad.c + currentX;
                                controlY = controlDy + currentY;
                                currentX += endDx;
                                currentY += endDy;
                            } else {
                                float endY;
                                if (node instanceof o_2) {
                                    o_2 quad = (o_2) node;
                                    float quadControlX = quad.c;
                                    // currentY briefly holds the control y and currentX the end x;
                                    // currentY gets the end y back after the control has been
                                    // stored.
                                    currentY = quad.d;
                                    currentX = quad.e;
                                    endY = quad.f;
                                    androidPath.quadTo(quadControlX, currentY, currentX, endY);
                                    controlX = quad.c;
                                    controlY = currentY;
                                    currentY = endY;
                                } else if (node instanceof y_2) {
                                    float reflectedX;
                                    float reflectedY;
                                    // Same mirroring for quadratics, gated by previous.b; the
                                    // mirrored control is stored in absolute terms, so a run of
                                    // smooth quadratics keeps reflecting correctly.
                                    if (previous.b) {
                                        reflectedX = currentX - controlX;
                                        reflectedY = currentY - controlY;
                                    } else {
                                        reflectedX = 0.0F;
                                        reflectedY = 0.0F;
                                    }
                                    y_2 relativeReflectiveQuad = (y_2) node;
                                    float endDx = relativeReflectiveQuad.c;
                                    float endDy = relativeReflectiveQuad.d;
                                    androidPath.rQuadTo(reflectedX, reflectedY, endDx, endDy);
                                    controlX = reflectedX + currentX;
                                    controlY = reflectedY + currentY;
                                    currentX += relativeReflectiveQuad.c;
                                    currentY += endDy;
                                } else if (!(node instanceof q_2)) {
                                    if (node instanceof r_2) {
                                        r_2 relativeArc = (r_2) node;
                                        // The arc end is made absolute from the pen. a receives
                                        // the radii c and d, the rotation e in degrees, and the
                                        // flags f (large arc) and g (sweep).
                                        float arcEndX = relativeArc.h + currentX;
                                        float arcEndY = relativeArc.i + currentY;
                                        a(path, currentX, currentY, arcEndX, arcEndY, relativeArc.c, relativeArc.d,
                                                relativeArc.e, relativeArc.f, relativeArc.g);
                                        currentX = arcEndX;
                                        // The control point is set to the arc end, so a smooth
                                        // curve right after an arc mirrors to a zero offset.
                                        controlX = currentX;
                                        currentY = arcEndY;
                                        controlY = currentY;
                                    } else if (node instanceof i_2) {
                                        i_2 arc = (i_2) node;
                                        double arcEndX = arc.h;
                                        float arcEndY = arc.i;
                                        a(path, currentX, currentY, arcEndX, arcEndY, arc.c, arc.d, arc.e, arc.f,
                                                arc.g);
                                        currentX = arc.h;
                                        controlX = currentX;
                                        currentY = arcEndY;
                                        controlY = currentY;
                                    }
                                } else {
                                    // Absolute smooth quadratic: the pen is overwritten with 2·pen
                                    // − control, the mirrored point, and then serves as the
                                    // control for quadTo. Pen (10,10) with control (8,6) gives
                                    // (12,14). Without previous.b, the pen itself is the control.
                                    if (previous.b) {
                                        float two = 2;
                                        currentX = currentX * two - controlX;
                                        currentY = two * currentY - controlY;
                                    }
                                    q_2 reflectiveQuad = (q_2) node;
                                    float quadEndX = reflectiveQuad.c;
                                    endY = reflectiveQuad.d;
                                    androidPath.quadTo(currentX, currentY, quadEndX, endY);
                                    float nextX = reflectiveQuad.c;
                                    controlX = currentX;
                                    currentX = nextX;
                                    controlY = currentY;
                                    currentY = endY;
                                }
                            }
                        } else {
                            // Same reflection for absolute smooth cubics, gated by previous.a. The
                            // mirrored point is the first control, and the node's c and d become
                            // the stored second control.
                            if (previous.a) {
                                float two = 2;
                                currentX = currentX * two - controlX;
                                currentY = two * currentY - controlY;
                            }
                            p reflectiveCurve = (p) node;
                            androidPath.cubicTo(currentX, currentY, reflectiveCurve.c, reflectiveCurve.d,
                                    reflectiveCurve.e, reflectiveCurve.f);
                            controlX = reflectiveCurve.c;
                            controlY = reflectiveCurve.d;
                            currentX = reflectiveCurve.e;
                            currentY = reflectiveCurve.f;
                        }
                    } else {
                        s_2 relativeCurve = (s_2) node;
                        androidPath.rCubicTo(relativeCurve.c, relativeCurve.d, relativeCurve.e, relativeCurve.f,
                                relativeCurve.g, relativeCurve.h);
                        // The second control (e, f) and the end (g, h) are offsets from the pen
                        // before this node and are converted to absolute values here.
                        controlX = relativeCurve.e + currentX;
                        controlY = relativeCurve.f + currentY;
                        currentX += relativeCurve.g;
                        deltaY = relativeCurve.h;
                        currentY += deltaY;
                    }
                }
            } else {
                // Closing returns the pen to the subpath start and places the control point there
                // as well.
                androidPath.close();
                currentX = segmentStartX;
                controlX = currentX;
                currentY = segmentStartY;
                controlY = currentY;
            }
            index++;
            // previous advances after every node, including a node no branch matches, which
            // otherwise has no effect.
            previous = node;
        }
    }
}
