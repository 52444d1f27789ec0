// Stand-ins for invented names of androidx.compose.ui: EmptyModifier.INSTANCE = the empty Modifier,
// Modifiers.materialize / ModifierMaterializer.materialize = Composer.materialize (V.m_2.d),
// Alignments = Alignment constants (V.a_2).
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier


object EmptyModifier {
    @JvmField val INSTANCE: Modifier = Modifier
}

object Modifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = V.m_2.d(composer, modifier)
}

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = V.m_2.d(composer, modifier)
}

object Alignments {
    @JvmField val defaultAlignment: Alignment = V.a_2.a
    @JvmField val TOP_START: Alignment = V.a_2.a
    @JvmField val CENTER: Alignment = V.a_2.e
}
