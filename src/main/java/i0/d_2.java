/*
 * Description of a vector group: name, rotation, pivot, scale, translation, clip path data in i
 * and a child list in j. The constructor follows a default-argument pattern, where a set bit in
 * mask replaces the matching argument with its default.
 */
package i0;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public final String a;
    public final float b;
    public final float c;
    public final float d;
    public final float e;
    public final float f;
    public final float g;
    public final float h;
    public final List i;
    public final List j;

    // Bits of mask mark parameters that take their default value.
    public d_2(String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY,
            float translationX, float translationY, List clipPathData, int mask) {
        // Bit 0x100 selects the empty shared list in I_2.a. For mask 0x101, the name becomes ""
        // and the clip data becomes that empty list, and all other values come from the arguments.
        // Scale defaults to 1 and every other number to 0.
        List resolvedClipPathData = (mask & 0x100) != 0 ? I_2.a : clipPathData;
        // j is a new, empty and mutable list for each group and is never taken from the arguments.
        ArrayList children = new ArrayList<>();
        String resolvedName = (mask & 1) != 0 ? "" : name;
        float resolvedRotation = (mask & 2) != 0 ? 0.0F : rotation;
        float resolvedPivotX = (mask & 4) != 0 ? 0.0F : pivotX;
        float resolvedPivotY = (mask & 8) != 0 ? 0.0F : pivotY;
        float resolvedScaleX = (mask & 0x10) != 0 ? 1.0F : scaleX;
        float resolvedScaleY = (mask & 0x20) != 0 ? 1.0F : scaleY;
        float resolvedTranslationX = (mask & 0x40) != 0 ? 0.0F : translationX;
        float resolvedTranslationY = (mask & 0x80) != 0 ? 0.0F : translationY;
        a = resolvedName;
        b = resolvedRotation;
        c = resolvedPivotX;
        d = resolvedPivotY;
        e = resolvedScaleX;
        this.f = resolvedScaleY;
        g = resolvedTranslationX;
        h = resolvedTranslationY;
        this.i = resolvedClipPathData;
        j = children;
    }
}
