// Stand-ins for R8 names of androidx.compose.material3 (package G): p.a = LocalColorScheme and m_2 = ColorScheme
// (R8 fields f, j, o, r = secondary, tertiary, onBackground, surfaceVariant as packed colours), N1_2.a =
// LocalTypography and M1_2 = Typography (j, l = bodyLarge, bodySmall), F1_2.b = Text, A_2.a = Icon, M0_2.a =
// Button, c_2 = ButtonDefaults (a(container, content) = buttonColors). The calls carry the compiled
// `composer, changed, default` tail; a set bit in the default mask marks a placeholder argument, for which the
// real default is passed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package G

import adapters.content
import adapters.handOn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

typealias m_2 = ColorScheme
typealias M1_2 = Typography

private fun Color.packed(): Long = value.toLong()
private fun color(packed: Long) = Color(packed.toULong())

val ColorScheme.f: Long get() = secondary.packed()
val ColorScheme.j: Long get() = tertiary.packed()
val ColorScheme.o: Long get() = onBackground.packed()
val ColorScheme.r: Long get() = surfaceVariant.packed()

val Typography.j: TextStyle get() = bodyLarge
val Typography.l: TextStyle get() = bodySmall

object p {
    @JvmField val a = LocalColorScheme
}

object N1_2 {
    @JvmField val a = LocalTypography
}

object F1_2 {
    /** Text. The callers pass only text, modifier, color and style (mask 65530 or narrower); the rest are placeholders. */
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = handOn(composer) {
        // Only text, modifier, color and style reach Text here; fontSize, fontWeight,
        // letterSpacing, maxLines, overflow and the other arguments are dropped, while Material3's
        // Text applies every one it is given.
        Text(
            text,
            if (default and 2 != 0) Modifier else modifier!!,
            color = if (default and 4 != 0) Color.Unspecified else color(color),
            style = if (default and 0x10000 != 0) androidx.compose.material3.LocalTextStyle.current else style!!,
        )
    }
}

object A_2 {
    /** Icon(painter, contentDescription, modifier, tint): bit 2 of [default] = default modifier, bit 3 = default tint. */
    @JvmStatic fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        handOn(composer) {
            Icon(
                painter, contentDescription,
                if (default and 4 != 0) Modifier else modifier!!,
                if (default and 8 != 0) LocalContentColor.current else color(tint),
            )
        }
}

object M0_2 {
    /**
     * Button (R8 dropped the interactionSource placeholder). The callers pass onClick, modifier, shape, colors and
     * content (mask 484: enabled, elevation, border, contentPadding and interactionSource take their defaults).
     * The content is a compiled RowScope body; it is handed t.T_2, the RowScope it is typed with.
     */
    @JvmStatic fun a(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, colors: ButtonColors,
        elevation: Any?, border: Any?, contentPadding: Any?, body: Any, composer: Composer, changed: Int, default: Int,
    ) = handOn(composer) {
        // enabled, elevation, border and contentPadding are dropped, so this button stays enabled
        // with default elevation and padding even when enabled is false, which Material3's Button
        // would disable.
        Button(onClick, modifier, shape = shape, colors = colors) { content(body, t.T_2, currentComposer) }
    }
}

object c_2 {
    @JvmField val a = ButtonDefaults

    @JvmStatic fun a(containerColor: Color, contentColor: Long, composer: Composer, changed: Int): ButtonColors =
        handOn(composer) { ButtonDefaults.buttonColors(containerColor, color(contentColor)) }
}
