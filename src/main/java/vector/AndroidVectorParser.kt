/*
 * Reads vector attributes from a TypedArray for the XmlResourceParser it wraps. b_2.a(parser,
 * name) decides whether each value is read or the default is used. Every read ORs the array's
 * changing configurations into config. Equality and hash use the parser and config, so both change
 * as attributes are read.
 */
package vector

import O.m_2
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.Log
import android.util.TypedValue
import b2.d_2
import f1.b_2

class AndroidVectorParser(val parser: XmlResourceParser) {
    val floatCache = d_2(5).apply { b = FloatArray(64) }

    var config = 0

    /**
     * OR only adds bits, so repeated or overlapping masks are harmless, and nothing here clears
     * config.
     */
    fun addChangingConfigurations(configs: Int) {
        config = config or configs
    }

    fun getFloatAttribute(
        a: TypedArray,
        name: String,
        resId: Int,
        defValue: Float
    ): Float =
        (if (b_2.a(parser, name)) {
            // Configurations are recorded whether or not the attribute is present.
            a.getFloat(resId, defValue)
        } else {
            defValue
        }).also { addChangingConfigurations(a.changingConfigurations) }

    fun getComplexColor(
        typedArray: TypedArray,
        theme: Resources.Theme?,
        name: String,
        resId: Int
    ): m_2 {
        val complexColor: m_2 =
            if (b_2.a(parser, name)) {
                val value = TypedValue()
                typedArray.getValue(resId, value)
                // Types 28 to 31 are TypedValue's colour integer range, TYPE_FIRST_COLOR_INT to
                // TYPE_LAST_COLOR_INT, so data holds the colour itself. Other types are resolved
                // through the resource id, with any failure logged and turned into null.
                when (value.type) {
                    in 28..31 -> {
                        val intValue = value.data
                        m_2(null, intValue)
                    }
                    else -> {
                        val resources = typedArray.resources
                        val resourceId = typedArray.getResourceId(resId, 0)
                        try {
                            m_2.b(resources, resourceId, theme)
                        } catch (e: Exception) {
                            Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
                            null
                        }
                    }
                }
            } else {
                // A missing attribute or failed inflation falls back to m_2(null, 0), so callers
                // never get null.
                null
            }
                ?: m_2(null, 0)
        addChangingConfigurations(typedArray.changingConfigurations)
        return complexColor
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        if (parser != other.parser) return false
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parser.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$parser, config=$config)"
    }
}
