// Compile-only stand-in for the hidden android.view.DisplayListCanvas of API 23-28 (gone from SDK 35).
package android.view;

import android.graphics.Canvas;

/**
 * Compile-only stand-in for the hidden android.view.DisplayListCanvas of API 23-28 (gone from
 * SDK 35): the canvas a RenderNode records into.
 */
public final class DisplayListCanvas extends Canvas {
    private DisplayListCanvas() {
    }

    /**
     * Always throws, where the platform canvas records the node.
     */
    public void drawRenderNode(RenderNode renderNode) {
        throw new UnsupportedOperationException("android.view.DisplayListCanvas is hidden API of Android 6-9");
    }
}
