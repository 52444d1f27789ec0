// Compile-only stand-in for the hidden android.view.RenderNode of API 23-28 (gone from SDK 35), with the members the Compose GraphicsLayer copy (app.ui.shape.RenderNodeLayer) calls.
package android.view;

import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;

/**
 * Compile-only stand-in for the hidden android.view.RenderNode of API 23-28 (gone from SDK 35), with
 * the members the Compose GraphicsLayer copy (app.ui.shape.RenderNodeLayer) calls. Every member
 * throws: no supported device runs that copy.
 */
public final class RenderNode {
    private RenderNode() {
    }

    /**
     * Throws, while the platform's create on API 23-28 returned a new node; with the private
     * constructor as well, no caller gets an instance here.
     */
    public static RenderNode create(String name, View owningView) {
        throw hidden();
    }

    public boolean getClipToOutline() {
        throw hidden();
    }

    public void setClipToOutline(boolean clipToOutline) {
        throw hidden();
    }

    public void setClipToBounds(boolean clipToBounds) {
        throw hidden();
    }

    public boolean isValid() {
        throw hidden();
    }

    public void setLeftTopRightBottom(int left, int top, int right, int bottom) {
        throw hidden();
    }

    public void offsetLeftAndRight(int offset) {
        throw hidden();
    }

    public void offsetTopAndBottom(int offset) {
        throw hidden();
    }

    public void setLayerType(int layerType) {
        throw hidden();
    }

    public void setLayerPaint(Paint paint) {
        throw hidden();
    }

    public void setHasOverlappingRendering(boolean hasOverlappingRendering) {
        throw hidden();
    }

    public boolean hasOverlappingRendering() {
        throw hidden();
    }

    public void setOutline(Outline outline) {
        throw hidden();
    }

    public void getMatrix(Matrix outMatrix) {
        throw hidden();
    }

    public int getAmbientShadowColor() {
        throw hidden();
    }

    public void setAmbientShadowColor(int color) {
        throw hidden();
    }

    public int getSpotShadowColor() {
        throw hidden();
    }

    public void setSpotShadowColor(int color) {
        throw hidden();
    }

    public void destroyDisplayListData() {
        throw hidden();
    }

    public void discardDisplayList() {
        throw hidden();
    }

    /**
     * Throws where the platform's start returned the DisplayListCanvas to record into; as that
     * canvas's constructor is private too, end never receives a real canvas.
     */
    public DisplayListCanvas start(int width, int height) {
        throw hidden();
    }

    public void end(DisplayListCanvas canvas) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("android.view.RenderNode is hidden API of Android 6-9");
    }

    public float getScaleX() {
        throw hidden();
    }

    public void setScaleX(float value) {
        throw hidden();
    }

    public float getScaleY() {
        throw hidden();
    }

    public void setScaleY(float value) {
        throw hidden();
    }

    public float getTranslationX() {
        throw hidden();
    }

    public void setTranslationX(float value) {
        throw hidden();
    }

    public float getTranslationY() {
        throw hidden();
    }

    public void setTranslationY(float value) {
        throw hidden();
    }

    public float getElevation() {
        throw hidden();
    }

    public void setElevation(float value) {
        throw hidden();
    }

    public float getRotation() {
        throw hidden();
    }

    public void setRotation(float value) {
        throw hidden();
    }

    public float getRotationX() {
        throw hidden();
    }

    public void setRotationX(float value) {
        throw hidden();
    }

    public float getRotationY() {
        throw hidden();
    }

    public void setRotationY(float value) {
        throw hidden();
    }

    public float getCameraDistance() {
        throw hidden();
    }

    public void setCameraDistance(float value) {
        throw hidden();
    }

    public float getPivotX() {
        throw hidden();
    }

    public void setPivotX(float value) {
        throw hidden();
    }

    public float getPivotY() {
        throw hidden();
    }

    public void setPivotY(float value) {
        throw hidden();
    }

    public float getAlpha() {
        throw hidden();
    }

    public void setAlpha(float value) {
        throw hidden();
    }
}
