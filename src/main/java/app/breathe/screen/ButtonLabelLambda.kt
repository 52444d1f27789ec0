package app.breathe.screen

import G.F1_2
import G.M1_2
import G.N1_2

class ButtonLabelLambda : Function3<t.T_2, J.p, Int, Unit> {
  override fun invoke(rowScope: t.T_2, composer: J.p, changed: Int) {
    // Masked with 81, a value of 16 together with composer.x() skips emitting the label.
    if ((changed and 81) == 16 && composer.x()) {
      composer.L()
    } else {
      val text = b3.d_2.H(2131558677, composer)
      // The colour and the base style come from the current theme, so the label follows theme
      // changes.
      val style: D0.K_2 = D0.K_2.a((composer.k(N1_2.a) as M1_2).j, 0L, H0.k_2.e, null, 0L, 0L, null, null, 16777211)
      F1_2.b(text, null, (composer.k(G.p.a) as G.m_2).j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          style, composer, 0, 0, 65530)
    }
  }

  companion object {
    @JvmField val instance = ButtonLabelLambda()
  }
}
