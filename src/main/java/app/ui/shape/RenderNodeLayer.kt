/*
 * Backs a drawing layer with an Android RenderNode. Each setter stores its value in a field and
 * also pushes it to the node, so every getter answers from the fields without reading the node.
 * Size, pivot, outline and clip interact: w() positions the node and re-centres the pivot when
 * pivotCentered is set, while u() and y() feed updateClipState. D() records drawing into the node.
 * It swaps the canvas holder's canvas and the scene context's fields in for the block and restores
 * them afterwards. E() then replays the recorded node on a display list canvas.
 */
package app.ui.shape

import a.a_2
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import b0.c_2
import c0.C
import c0.o
import c0.q_2
import c0.u
import c0.s_2
import c0.t_2
import c0.v_2
import app.ui.shape.b_2
import app.ui.shape.d_2
import app.ui.shape.l_2
import app.ui.shape.m_2
import O0.i_2
import v0.y_2
import java.util.concurrent.atomic.AtomicBoolean

class RenderNodeLayer(
    ownerView: y_2,
    val canvasHolder: t_2,
    val scene: e0.b_2
) : d_2 {
    /**
     * The node is created with ownerView as its owner. Clip-to-bounds is turned off for every
     * node, not just the first one.
     */
    val renderNode: RenderNode = RenderNode.create("Compose", ownerView).apply {
        // The first layer touches every node property once
        if (sFirstInstance.getAndSet(false)) {
            this.scaleX = this.scaleX
            this.scaleY = this.scaleY
            this.translationX = this.translationX
            this.translationY = this.translationY
            this.elevation = this.elevation
            this.rotation = this.rotation
            this.rotationX = this.rotationX
            this.rotationY = this.rotationY
            this.cameraDistance = this.cameraDistance
            pivotX = pivotX
            pivotY = pivotY
            clipToOutline = clipToOutline
            setClipToBounds(false)
            this.alpha = this.alpha
            isValid
            setLeftTopRightBottom(0, 0, 0, 0)
            offsetLeftAndRight(0)
            offsetTopAndBottom(0)
            // Shadow colours exist only from API 28, so here they are read and written back
            // through the same helpers that t() and C() use.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                m_2.a.c(
                    this,
                    m_2.a.a(this)
                )
                m_2.a.d(
                    this,
                    m_2.a.b(this)
                )
            }
            l_2.a.a(this)
            setLayerType(View.LAYER_TYPE_NONE)
            setHasOverlappingRendering(hasOverlappingRendering())
        }
        // The node's clip-to-bounds now matches clipToBoundsApplied's initial false, which lets
        // updateClipState track it from here on.
        setClipToBounds(false)
    }

    init {
        // This runs in declaration order after renderNode is assigned, which is the only member
        // applyCompositingStrategy touches.
        applyCompositingStrategy(0)
        // static field read (class initialization)
        v_2.h
    }

    /**
     * clipRequested is what the caller asked for. The two Applied flags cache what was last sent
     * to the node, so updateClipState skips calls that would change nothing.
     */
    var clipRequested = false
    var hasOutline = false
    var clipToOutlineApplied = false
    var clipToBoundsApplied = false
    /**
     * outlineSize and size are packed Longs read through i_2.c and i_2.b. D() records at the
     * larger of the two in each component.
     */
    var outlineSize = 0L
    var size = 0L
    /**
     * Set only by L() when it takes the centre branch. While it is set, w() re-centres the pivot
     * on every size change.
     */
    var pivotCentered = false
    val defaultCompositingStrategy: Int = 3
    var compositingStrategy: Int = 0
    var alpha: Float = 1.0f
    var scaleX: Float = 1.0f
    var scaleY: Float = 1.0f
    var translationX: Float = 0.0f
    var translationY: Float = 0.0f
    var elevation: Float = 0.0f
    var rotationX: Float = 0.0f
    var rotationY: Float = 0.0f
    var rotation: Float = 0.0f
    var ambientShadowColor = q_2.u()
    var spotShadowColor = q_2.u()
    var cameraDistance: Float = 8.0f
    /**
     * F() allocates this once and reuses it, so every caller of F() shares one Matrix that each
     * call overwrites.
     */
    var matrixCache: Matrix? = null

    override fun n(): Boolean = renderNode.isValid

    override fun K(): Int = defaultCompositingStrategy

    override fun z(): Int = compositingStrategy

    override fun d() {
    }

    /**
     * compositingStrategy keeps the requested value even when the else branch applies 1 to the
     * node, so z() reports the request rather than what the node uses.
     */
    override fun B(value: Int) {
        compositingStrategy = value
        if (!b3.d_2.o(value, 1) &&
            q_2.o(defaultCompositingStrategy, 3)
        ) {
            applyCompositingStrategy(compositingStrategy)
        } else {
            applyCompositingStrategy(1)
        }
    }

    /**
     * Every branch clears the layer paint. Only the first branch uses a hardware layer, and only
     * the second turns overlapping rendering off.
     */
    fun applyCompositingStrategy(value: Int) {
        if (b3.d_2.o(value, 1)) {
            // offscreen: hardware layer
            renderNode.setLayerType(View.LAYER_TYPE_HARDWARE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(true)
        } else if (b3.d_2.o(value, 2)) {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(false)
        } else {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(true)
        }
    }

    override fun a(): Float = alpha

    /**
     * This and the setters below write the field first and then the node, keeping the getters in
     * step without querying the node.
     */
    override fun c(value: Float) {
        alpha = value
        renderNode.alpha = value
    }

    override fun p(): Float = scaleX

    override fun h(value: Float) {
        scaleX = value
        renderNode.scaleX = value
    }

    override fun I(): Float = scaleY

    override fun k(value: Float) {
        scaleY = value
        renderNode.scaleY = value
    }

    override fun x(): Float = translationX

    override fun j(value: Float) {
        translationX = value
        renderNode.translationX = value
    }

    override fun r(): Float = translationY

    override fun g(value: Float) {
        translationY = value
        renderNode.translationY = value
    }

    override fun H(): Float = elevation

    override fun q(value: Float) {
        elevation = value
        renderNode.elevation = value
    }

    override fun A(): Float = rotationX

    override fun o(value: Float) {
        rotationX = value
        renderNode.rotationX = value
    }

    override fun G(): Float = rotationY

    override fun b(value: Float) {
        rotationY = value
        renderNode.rotationY = value
    }

    override fun J(): Float = rotation

    override fun f(value: Float) {
        rotation = value
        renderNode.rotation = value
    }

    override fun v(): Float = cameraDistance

    override fun m(value: Float) {
        cameraDistance = value
        // the render node takes the distance negated
        renderNode.cameraDistance = -value
    }

    /**
     * In the centre case the pivot is half the current size: if i_2.c(size) is 200 and i_2.b(size)
     * is 100, the pivot is (100, 50). Otherwise the pivot comes from value and stays fixed when
     * the size changes.
     */
    override fun L(value: Long) {
        if (a_2.J(value)) {
            // pivot follows the center of the layer
            pivotCentered = true
            renderNode.pivotX = i_2.c(size) / 2.0f
            renderNode.pivotY = i_2.b(size) / 2.0f
        } else {
            pivotCentered = false
            renderNode.pivotX = c_2.d(value)
            renderNode.pivotY = c_2.e(value)
        }
    }

    override fun M(): Long = ambientShadowColor

    /**
     * Below API 28 the call is ignored entirely, so M() keeps returning the previous colour.
     */
    override fun t(value: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ambientShadowColor = value
            m_2.a.c(renderNode, q_2.C(value))
        }
    }

    override fun s(): Long = spotShadowColor

    /**
     * Uses the same API 28 gate as t(); s() reports the last colour that was accepted.
     */
    override fun C(value: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spotShadowColor = value
            m_2.a.d(renderNode, q_2.C(value))
        }
    }

    /**
     * A null outline clears hasOutline, so a requested clip falls back to clipping to the bounds.
     */
    override fun u(outline: Outline?, size: Long) {
        this.outlineSize = size
        renderNode.setOutline(outline)
        hasOutline = outline != null
        updateClipState()
    }

    /**
     * The node spans from x to x plus i_2.c(size), and from y to y plus i_2.b(size). The pivot is
     * recomputed only when the size really changes.
     */
    override fun w(size: Long, x: Int, y: Int) {
        renderNode.setLeftTopRightBottom(
            x, y,
            x + i_2.c(size),
            y + i_2.b(size)
        )
        if (i_2.a(this.size, size).not()) {
            if (pivotCentered) {
                renderNode.pivotX = i_2.c(size) / 2.0f
                renderNode.pivotY = i_2.b(size) / 2.0f
            }
            this.size = size
        }
    }

    override fun y(value: Boolean) {
        clipRequested = value
        updateClipState()
    }

    /**
     * A requested clip goes to the outline when there is one and to the bounds otherwise. With no
     * request both are off, and the two are never on together.
     */
    fun updateClipState() {
        val clipBounds = clipRequested && !hasOutline
        val clipOutline = clipRequested && hasOutline
        if (clipBounds != clipToBoundsApplied) {
            clipToBoundsApplied = clipBounds
            renderNode.setClipToBounds(clipBounds)
        }
        if (clipOutline != clipToOutlineApplied) {
            clipToOutlineApplied = clipOutline
            renderNode.clipToOutline = clipOutline
        }
    }

    override fun i() {
        l_2.a.a(renderNode)
    }

    /**
     * The target's underlying canvas must be a DisplayListCanvas; any other canvas makes the cast
     * throw.
     */
    override fun E(target: s_2) {
        c0.d_2.a(target).let {
            (it as DisplayListCanvas).drawRenderNode(renderNode)
        }
    }

    override fun F(): Matrix {
        var matrix = matrixCache
        if (matrix == null) {
            matrix = Matrix()
            matrixCache = matrix
        }
        renderNode.getMatrix(matrix)
        return matrix
    }

    override fun D(
        density: O0.b_2,
        layoutDirection: O0.j_2,
        layer: b_2,
        block: A0.j_2
    ) {
        // Example: with size components 100 and 100 and outline components 120 and 90, recording
        // happens at 120 by 100.
        val canvas = renderNode.start(
            maxOf(i_2.c(size), i_2.c(outlineSize)),
            maxOf(i_2.b(size), i_2.b(outlineSize))
        )
        // The outer finally ends the recording even if the block throws, so the node is never left
        // mid-recording.
        try {
            // the holder draws into the display list canvas while recording
            val previousCanvas = canvasHolder.a().t()
            canvasHolder.a().u(canvas as Canvas)
            val targetCanvas = canvasHolder.a()
            val sceneSize = android.support.v4.media.session.b_2.W(size)
            val ctx = scene.B()
            val oldDensity = ctx.w()
            val oldLayout = ctx.y()
            val oldCanvas = ctx.u()
            val oldSize = ctx.A()
            val oldLayer = ctx.x()
            // The scene context points at this layer's density, direction, canvas, size and layer
            // only while the block runs. The inner finally puts back all five saved values.
            ctx.P(density)
            ctx.R(layoutDirection)
            ctx.O(targetCanvas)
            ctx.S(sceneSize)
            ctx.Q(layer)
            // m() and i() are paired around the block on the target canvas, and i() sits in the
            // finally so the pair stays balanced.
            targetCanvas.m()
            try {
                block.invoke(scene)
            } finally {
                targetCanvas.i()
                scene.B().let {
                    it.P(oldDensity)
                    it.R(oldLayout)
                    it.O(oldCanvas)
                    it.S(oldSize)
                    it.Q(oldLayer)
                }
            }
            canvasHolder.a().u(previousCanvas)
        } finally {
            renderNode.end(canvas)
        }
    }

    companion object {
        /**
         * Shared by every instance in the process; only the first RenderNodeLayer created flips it
         * to false.
         */
        val sFirstInstance = AtomicBoolean(true)
    }
}
