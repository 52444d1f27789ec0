// Stand-in for an R8 name of Compose's RenderNodeVerificationHelper28: a/b get the ambient/spot
// shadow color, c/d set them.
package app.ui.shape

import android.view.RenderNode

object m_2 {
    val a: m_2 get() = this

    fun a(renderNode: RenderNode): Int = renderNode.ambientShadowColor

    fun b(renderNode: RenderNode): Int = renderNode.spotShadowColor

    fun c(renderNode: RenderNode, color: Int) {
        renderNode.ambientShadowColor = color
    }

    fun d(renderNode: RenderNode, color: Int) {
        renderNode.spotShadowColor = color
    }
}
