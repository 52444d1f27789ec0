// Stand-in for an R8 name of androidx.core's TypedArrayUtils: a = hasAttribute, handed on.
package f1

import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

object b_2 {
    @JvmStatic
    fun a(parser: XmlPullParser, name: String): Boolean = TypedArrayUtils.hasAttribute(parser, name)
}
