/*
 * Keeps a graphics layer's outline and clipping in step with an offset, size, corner radius or
 * path, and records the layer while tracking other ShapeOutline instances it depends on.
 * updateGeometry stores new geometry, drops the cached shape and path, and calls updateOutline,
 * which rebuilds only while dirty is set. createShape lazily builds and caches an OutlineShape
 * from the same fields. drawLayers moves current dependencies aside, records, then unlocks what is
 * left, while unlock and invalidateLinks release dependencies once lockCount is zero and the
 * outline is visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.shape

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import android.graphics.Outline
import android.graphics.RectF
import android.os.Build
import callbacks.DispatchLambda
import collection.HashedSet
import drawing.DrawDefaults
import geometry.Box
import geometry.CornerRadii
import geometry.Offsets
import geometry.RoundedBox
import geometry.Sizes
import graphics.OutlineShape
import graphics.PathHolder
import graphics.PathOutline
import graphics.pathItem
import graphics.RectOutline
import graphics.RoundRectOutline
import hosting.LayerHost
import layers.DependencyTracker
import shapes.CornerRadiusFactory
import kotlin.jvm.internal.Lambda

class ShapeOutline(
    val layer: LayerProperties,
) {
    var outline: Outline? = null

    var cornerRadius: Float = 0.0f

    /**
     * Result of createShape, cleared by updateGeometry so the next call rebuilds it from current
     * geometry.
     */
    var cachedShape: OutlineShape? = null

    /**
     * When set, updateOutline and createShape work from this path instead of the rounded
     * rectangle.
     */
    var path: PathHolder? = null

    var tmpPath: PathHolder? = null

    var cannotClip: Boolean = false

    var outlineOwner: LayerHost? = null

    /**
     * invalidateLinks releases nothing until this is zero; unlock lowers it and retries.
     */
    var lockCount: Int = 0

    var visible: Boolean = false

    var clip: Boolean = false

    var bounds: RectF? = null

    var density: Density = DrawDefaults.density

    var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    var drawBlock: Lambda<*> = DrawLambda.NoOp

    val recordCallback: DispatchLambda = DispatchLambda(
        this,
        15,
    )

    /**
     * Starts true so the first updateOutline call pushes an outline; every call clears it.
     */
    var dirty: Boolean = true

    var offset: Long = 0L

    // Packed unspecified size: both halves hold a float NaN.
    var size: Long = 9205357640488583168L

    val nodeLinks: DependencyTracker = DependencyTracker()

    var outlineOffset: Long = 0L

    var intrinsicSize: Long = 0L

    var defaultSize: Long = 9205357640488583168L

    /**
     * The layer starts unclipped; only updateOutline turns clipping on, and only when clip is set.
     */
    init {
        layer.setClipToOutline(false)
    }

    fun updateOutline() {
        if (dirty) {
            // With neither clipping requested nor a positive shadow elevation no outline is
            // needed, so the layer gets a null outline and no clipping.
            if (!clip && !(layer.getShadowElevation() > 0.0f)) {
                layer.setClipToOutline(false)
                layer.setOutline(null, 0L)
            } else {
                val pathHolder = path
                if (pathHolder != null) {
                    val rectF = bounds ?: RectF().also { bounds = it }
                    val androidPath = pathHolder.pathItem

                    androidPath.computeBounds(
                        rectF,
                        false,
                    )

                    // On API 28 and below a non-convex path cannot become an outline, so the
                    // outline is emptied, cannotClip is set and null goes to the layer; otherwise
                    // API 30+ uses setPath and older versions setConvexPath.
                    val pathOutline: Outline?

                    if (Build.VERSION.SDK_INT <= 28 && !androidPath.isConvex) {
                        outline?.setEmpty()
                        cannotClip = true
                        pathOutline = null
                    } else {
                        val tempOutline = outline ?: android.graphics.Outline().also { outline = it }

                        if (Build.VERSION.SDK_INT >= 30) {
                            OutlineApi30.instance.setPath(tempOutline, pathHolder)
                        } else {
                            tempOutline.setConvexPath(androidPath)
                        }

                        cannotClip = !tempOutline.canClip()
                        pathOutline = tempOutline
                    }

                    path = pathHolder
                    pathOutline?.setAlpha(layer.getAlpha())

                    // The size given to the layer is the path bounds rounded to whole pixels, e.g.
                    // bounds of 10.4 by 20.6 give 10 by 21.
                    layer.setOutline(
                        pathOutline,
                        android.support.v4.media.session.b_2.c(
                            Math.round(rectF.width()),
                            Math.round(rectF.height()),
                        ),
                    )

                    // A path outline that cannot clip while clip is requested leaves clipping off
                    // and discards the recorded content instead.
                    if (cannotClip && clip) {
                        layer.setClipToOutline(false)
                        layer.discardContent()
                    } else {
                        layer.setClipToOutline(clip)
                    }
                } else {
                    layer.setClipToOutline(clip)

                    val roundOutline = outline ?: android.graphics.Outline().also { outline = it }

                    // An unspecified size falls back to intrinsicSize through W, the same rule
                    // createShape uses.
                    val outlineSize =
                        if (size != 9205357640488583168L) size else android.support.v4.media.session.b_2.W(intrinsicSize)

                    // Edges are offset plus size, rounded: offset (2.4, 3.6) with size 10 by 20
                    // gives left 2, top 4, right 12, bottom 24.
                    roundOutline.setRoundRect(
                        Math.round(Offsets.x(offset)),
                        Math.round(Offsets.y(offset)),
                        Math.round(Sizes.width(outlineSize) + Offsets.x(offset)),
                        Math.round(Sizes.height(outlineSize) + Offsets.y(offset)),
                        cornerRadius,
                    )

                    roundOutline.setAlpha(layer.getAlpha())

                    val width = Math.round(Sizes.width(outlineSize))
                    val height = Math.round(Sizes.height(outlineSize))

                    // Width goes in the high 32 bits, height in the low 32 bits.
                    layer.setOutline(
                        roundOutline,
                        (height.toLong() and 0xffffffffL) or (width.toLong() shl 32),
                    )
                }
            }
        }

        dirty = false
    }

    fun invalidateLinks() {
        // Nothing is released while hidden or still held; the unlock that brings lockCount to zero
        // repeats this check.
        if (!visible || lockCount != 0) return

        val tracker = nodeLinks
        val child = tracker.child as ShapeOutline?
        if (child != null) {
            child.unlock()
            tracker.child = null
        }

        val children = tracker.children as HashedSet?
        if (children != null) {
            val elements = children.elements
            val metadata = children.metadata
            val lastIndex = metadata.size - 2

            // Visits every occupied slot of the set's grouped metadata table.
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var word = metadata[i]
                    if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                        // Each metadata word covers 8 slots, one byte each, and a byte below 128
                        // marks an occupied slot whose element sits at i*8+j. count is 8 for words
                        // before lastIndex and 7 at lastIndex, where i-lastIndex is 0, its inverse
                        // is -1 and the shifted top bit is 1.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((word and 0xffL) < 128L) {
                                (elements[(i shl 3) + j] as ShapeOutline).unlock()
                            }
                            word = word shr 8
                        }
                        if (count != 8) break
                    }
                    if (i == lastIndex) break
                    i++
                }
            }

            // Emptied after every held entry was unlocked, so a later call does not unlock them
            // again.
            children.clear()
        }

        layer.discardContent()
    }

    /**
     * Returns the cached shape if present; otherwise a path gives a PathOutline, a positive corner
     * radius gives a RoundRectOutline, and zero or less gives a plain RectOutline over offset plus
     * size.
     */
    fun createShape(): OutlineShape {
        var shape: OutlineShape? = cachedShape
        val shapePath = path

        if (shape == null) {
            if (shapePath != null) {
                shape = PathOutline(shapePath).also { cachedShape = it }
                return shape
            }

            val cornerRadius: Float = this.cornerRadius
            val size: Long = if (this.size != 9205357640488583168L) this.size else android.support.v4.media.session.b_2.W(this.intrinsicSize)

            val left: Float = Offsets.x(offset)
            val top: Float = Offsets.y(offset)

            val right: Float = Sizes.width(size) + left
            val bottom: Float = Sizes.height(size) + top

            if (cornerRadius > 0.0f) {
                // The radius is packed, split back into x and y, and packed again, so all four
                // corners get the same x and y radii.
                val cornerRadiusValue: Long = CornerRadiusFactory.create(cornerRadius, cornerRadius)
                val radius: Long = CornerRadiusFactory.create(
                    CornerRadii.x(cornerRadiusValue),
                    CornerRadii.y(cornerRadiusValue),
                )

                val radiusRect: RoundedBox = RoundedBox(
                    left,
                    top,
                    right,
                    bottom,
                    radius,
                    radius,
                    radius,
                    radius,
                )

                shape = RoundRectOutline(radiusRect)
            } else {
                shape = RectOutline(
                    Box(left, top, right, bottom),
                )
            }

            cachedShape = shape
        }

        return shape
    }

    fun unlock() {
        // Lowers the hold count, then retries invalidateLinks, which releases dependencies once
        // the count is zero.
        lockCount--
        invalidateLinks()
    }

    /**
     * Before recording, the current child and children move to the previous slots and the current
     * ones are emptied; afterwards every ShapeOutline still in the previous slots is unlocked.
     */
    fun drawLayers() {
        val tracker = nodeLinks
        tracker.previousChild = tracker.child as ShapeOutline?
        tracker.child = null

        val children = tracker.children as HashedSet?
        if (children != null && children.isNotEmpty()) {
            var previous = tracker.previousChildren as HashedSet?
            if (previous == null) {
                previous = HashedSet()
                tracker.previousChildren = previous
            }
            previous.addAll(children)
            children.clear()
        }

        tracker.tracking = true
        layer.record(
            density,
            layoutDirection,
            this,
            recordCallback,
        )
        tracker.tracking = false

        val previousChild = tracker.previousChild as ShapeOutline?
        previousChild?.unlock()

        val previousChildren = tracker.previousChildren as HashedSet?
        if (previousChildren != null && previousChildren.isNotEmpty()) {
            val elements = previousChildren.elements
            val metadata = previousChildren.metadata
            val lastIndex = metadata.size - 2

            // Same 8-slot walk as in invalidateLinks, unlocking each ShapeOutline left in
            // previousChildren.
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var word = metadata[i]
                    if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((word and 0xffL) < 128L) {
                                (elements[(i shl 3) + j] as ShapeOutline).unlock()
                            }
                            word = word shr 8
                        }
                        if (count != 8) break
                    }
                    if (i == lastIndex) break
                    i++
                }
            }

            previousChildren.clear()
        }
    }

    /**
     * Rebuilds when offset, size or radius differ or a path is present; the path is then dropped,
     * so any later outline comes from the rounded rectangle.
     */
    fun updateGeometry(
        offset: Long,
        size: Long,
        cornerRadius: Float,
    ) {
        if (!Offsets.areEqual(this.offset, offset) ||
            !Sizes.areEqual(this.size, size) ||
            this.cornerRadius != cornerRadius ||
            path != null
        ) {
            cachedShape = null
            path = null
            dirty = true
            // Reset because it described the previous outline; updateOutline sets it again only in
            // the path branch.
            cannotClip = false

            this.offset = offset
            this.size = size
            this.cornerRadius = cornerRadius

            updateOutline()
        }
    }
}
