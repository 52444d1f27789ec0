package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import node.ContentDrawScope
import platform.Owner
import runtime.Invalidator

/**
 * A [Painter] draws into a two dimensional space that can be specified with an [Size].
 */
abstract class Painter {

    var owner: Owner? = null

    internal var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    private var alpha: Float = 1.0f

    private var colorFilter: ColorFilter? = null

    init {
        Invalidator(this, 16)
    }

    /**
     * Intrinsic size of the painter.
     */
    abstract val intrinsicSize: Size

    /**
     * Specify how the given [Painter] should be rendered using the provided [ContentDrawScope]
     */
    fun draw(
        drawScope: ContentDrawScope,
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {

        // The setters run only when a value changes, so repeated draws with the same alpha or
        // filter skip them.
        if (this.alpha != alpha) {
            setAlpha(alpha)
            this.alpha = alpha
        }

        if (this.colorFilter != colorFilter) {
            setColorFilter(colorFilter)
            this.colorFilter = colorFilter
        }

        val layoutDirection = drawScope.layoutDirection
        if (this@Painter.layoutDirection != layoutDirection) {
            this@Painter.layoutDirection = layoutDirection
        }
        // Insets the right and bottom edges so the drawing area has the requested size. A 100x80
        // canvas with size 60x50 is inset by 40 and 30.
        val canvasDrawScope = drawScope.canvasDrawScope
        val widthDiff = canvasDrawScope.size.width - size.width
        val heightDiff = canvasDrawScope.size.height - size.height
        canvasDrawScope.drawContext.transform.inset(0f, 0f, widthDiff, heightDiff)
        // finally undoes the inset even if onDraw throws, so later drawing in the scope sees the
        // original bounds.
        try {
            // Nothing is drawn when alpha is zero or below, or when either dimension is zero.
            if (alpha > 0f && size.width > 0f && size.height > 0f) {
                drawScope.onDraw()
            }
        } finally {
            canvasDrawScope.drawContext.transform.inset(
                -0f,
                -0f,
                -widthDiff,
                -heightDiff
            )
        }
    }

    /**
     * Method to configure the alpha value to apply if the [Painter] is backed by an image
     * resource or another concrete implementation that allows to specify this value.
     */
    abstract fun setAlpha(alpha: Float)

    /**
     * Method to configure the color filter to apply if the [Painter] is backed by an image
     * resource or another concrete implementation that allows to specify a color filter to
     * apply. The provided color filter can be null.
     */
    abstract fun setColorFilter(colorFilter: ColorFilter?)

    /**
     * Specify how to draw the contents of the painter
     */
    abstract fun DrawScope.onDraw()
}
