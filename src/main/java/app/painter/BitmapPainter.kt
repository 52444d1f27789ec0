/*
 * Draws a whole ImageBitmap as a Painter, scaled to fill the size it is drawn at. At construction
 * the source region is fixed to the full bitmap from offset zero, and that size is also the
 * intrinsic size. The setters store alpha and color filter, and Painter.draw calls them only when
 * a value changes. onDraw applies both with Low filter quality.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** @param image The bitmap source drawn into the destination */
class BitmapPainter(val image: ImageBitmap) : Painter() {
    private val srcOffset: IntOffset = IntOffset.Zero
    private val srcSize: IntSize
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private val filterQuality: FilterQuality = FilterQuality.Low
    private val packedSrcSize: Long
    override val intrinsicSize: Size
        get() = Size(srcSize.width.toFloat(), srcSize.height.toFloat())

    /**
     * srcSize equals the bitmap size and the offset is zero, so the require fails only for a
     * negative width or height, throwing IllegalArgumentException.
     */
    init {
        val bitmapSize = IntSize(image.width, image.height)
        srcSize = IntSize(image.width, image.height)
        // Validate that the constructed size is valid
        require(
            srcOffset.x >= 0 && srcOffset.y >= 0 &&
                    srcSize.width >= 0 && srcSize.height >= 0 &&
                    srcSize.width <= bitmapSize.width && srcSize.height <= bitmapSize.height
        )
        packedSrcSize = srcSize.packedValue
    }

    override fun setAlpha(alpha: Float) {
        this.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        this.colorFilter = colorFilter
    }

    override fun DrawScope.onDraw() {
        // The destination is the draw scope size rounded to whole pixels, so 99.6 by 40.2 becomes
        // 100 by 40 and the full bitmap is stretched to fit it.
        val dstSize = IntSize(
            Math.round(size.width),
            Math.round(size.height)
        )
        drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = dstSize,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Equality and hashCode use the image, source region and filter quality but not alpha or
     * colorFilter, so two painters that differ only in those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        // Any filter quality outside the four named values prints as Unknown.
        val filterQualityName = when (filterQuality) {
            FilterQuality.None -> "None"
            FilterQuality.Low -> "Low"
            FilterQuality.Medium -> "Medium"
            FilterQuality.High -> "High"
            else -> "Unknown"
        }
        return "BitmapPainter(image=$image, srcOffset=$srcOffset, srcSize=$srcSize, " +
                "filterQuality=$filterQualityName)"
    }
}
