/*
 * Emits a button label in one of two forms. Built with a card list and a pager, it shows the
 * tour's next or finish text depending on the pager's current page. The shared no-argument
 * instance draws a fixed label string instead, with a text style and color read from composition
 * locals.
 */
package app.breathe.screen

import app.breath.compose.ComposeHelpers
import androidx.compose.runtime.Composer
import G.F1_2
import G.M1_2
import G.N1_2
import G.*
import J.*
import adapters.handOn
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import D0.a
import iam.rebirth.breathe.R

class ButtonLabelLambda : Function3<t.T_2, Composer, Int, Unit> {
  /**
   * Both fields stay null for the shared instance, and a null pager selects the fixed-label path
   * in invoke.
   */
  private var cards: List<*>? = null
  private var pager: v.M_2? = null

  constructor()

  /** Kind 1: the tour button's label, "next" before the last card and the finish label on it. */
  constructor(cards: List<*>, pager: v.M_2, kind: Int) {
    this.cards = cards
    this.pager = pager
  }

  override fun invoke(rowScope: t.T_2, composer: Composer, changed: Int) {
    // Masked with 81, a value of 16 together with composer.skipping skips emitting the label.
    if ((changed and 81) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val tourPager = pager
      if (tourPager != null) {
        // cards!! holds because the constructor sets both fields together. Example: with 4 cards,
        // pages 0 to 2 show next and page 3 shows finish. With an empty list, size - 1 is -1, so
        // every page counts as the last.
        val last = tourPager.currentPage >= cards!!.size - 1
        handOn(composer) { Text(stringResource(if (last) R.string.tour_finish else R.string.tour_next)) }
        return
      }
      val text = ComposeHelpers.stringResource(R.string.button_label, composer)
      val style: D0.K_2 = D0.K_2.a((composer.consume(N1_2.a) as M1_2).j, 0L, H0.k_2.e, null, 0L, 0L, null, null, 16777211)
      F1_2.b(text, null, (composer.consume(G.p.a) as G.m_2).j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          style, composer, 0, 0, 65530)
    }
  }

  companion object {
    @JvmField val instance = ButtonLabelLambda()
  }
}
