// Stand-in for an R8 name of Compose's RenderNodeVerificationHelper23/24: a(node) drops the node's
// display list.
package app.ui.shape

import android.os.Build
import android.view.RenderNode

object l_2 {
    val a: l_2 get() = this

    fun a(renderNode: RenderNode) {
        if (Build.VERSION.SDK_INT >= 24) renderNode.discardDisplayList() else renderNode.destroyDisplayListData()
    }
}
