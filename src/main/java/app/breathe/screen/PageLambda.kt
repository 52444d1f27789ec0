/*
 * Holds four fixed content lambdas, chosen by kind and exposed as companion instances. Each one
 * emits a single layout node with a centered box measure policy and exactly one child. Kinds 0, 2
 * and 3 give the box a FillElement modifier and draw a drawable icon: 24f in size for kind 0, and
 * 32f with a color from the G.p local for kinds 2 and 3. Kind 1 builds its own box modifier and
 * shows a styled text label. Every branch follows the same order: skip check, open a reusable
 * node, create or reuse it, set the measure policy, locals, key hash and modifier, emit the child,
 * then close the node.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.breathe.screen

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import app.breath.layout.BoxLayout
import node.NodeSetters
import runtime.ComposeRuntime
import app.breath.compose.ComposeHelpers
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import D0.a
import G.*
import J.*
import V.c
import G.F1_2
import G.M1_2
import G.N1_2

import androidx.compose.foundation.layout.FillElement
import iam.rebirth.breathe.R

class PageLambda(@JvmField val kind: Int) : Function2<Composer, Int, Unit> {

  /**
   * Any kind other than 0, 1 or 2 falls into the last branch, so 3 is not the only value that
   * reaches it.
   */
  override fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        // When the changed bits masked with 11 equal 2 and composer.skipping holds, nothing is emitted
        // and only skipToGroupEnd() is called.
        if ((changed and 11) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The plain Modifier is only the base for the icon's own size modifier; the fill element
          // goes to the box node.
          val modifier = Modifier
          val fill: FillElement = androidx.compose.foundation.layout.c_2.c
          val measurePolicy: MeasurePolicy = BoxLayout.measurePolicy(Alignment.Center, false)
          // The key hash and local map are captured before the node opens. The hash is then
          // compared with the node's remembered value further down.
          val compoundKeyHash = composer.compoundKeyHash
          val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
          // materialize resolves the modifier against this composer before it is written to the
          // node.
          val materialized: Modifier = composer.materialize(fill)
          val factory = NodeSetters.CONSTRUCTOR
          // Each rendering branch calls startReusableNode() once and ends with endNode(). Keep the
          // two paired when editing any branch.
          composer.startReusableNode()
          // inserting is true the first time this position is composed, so the factory builds a
          // new node; on recomposition the existing node is reused.
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          // Each setter pairs a value with the NodeSetters function that writes it to the current
          // node.
          ComposeRuntime.setNodeValue(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
          ComposeRuntime.setNodeValue(composer, localMap, NodeSetters.SET_LOCAL_MAP)
          val setCompoundKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
          // The key hash is set when composer.inserting is true or when rememberedValue() no longer
          // matches the value read before startReusableNode().
          if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            // Storing the hash first lets the next recomposition compare against it; apply then
            // writes it to the node through the setter.
            composer.updateRememberedValue(compoundKeyHash)
            composer.apply(compoundKeyHash, setCompoundKeyHash)
          }
          ComposeRuntime.setNodeValue(composer, materialized, NodeSetters.SET_MODIFIER)
          // The icon's modifier comes from the plain Modifier with 24f and is kept apart from the
          // box's fill modifier.
          G.A_2.a(c2.g_2.N(R.drawable.page_icon_kind0, composer), null, androidx.compose.foundation.layout.c_2.f(modifier, 24f), 0L,
              composer, 440, 8)
          // This closes the node opened by startReusableNode, and the icon emitted before it
          // becomes the box's only child.
          composer.endNode()
        }
      }
      1 -> {
        // Same skip test as kind 0: a masked value of 2 while skipping keeps the previous output.
        if ((changed and 11) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Only this kind builds the box modifier from a_2.f with 24f chained with c_2.b instead
          // of using the shared fill element.
          val modifier: Modifier = androidx.compose.foundation.layout.a_2.f(Modifier, 24f, 0.0f, 2)
              .c(androidx.compose.foundation.layout.c_2.b)
          val measurePolicy: MeasurePolicy = BoxLayout.measurePolicy(Alignment.Center, false)
          val compoundKeyHash = composer.compoundKeyHash
          val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
          val materialized: Modifier = composer.materialize(modifier)
          val factory = NodeSetters.CONSTRUCTOR
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          ComposeRuntime.setNodeValue(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
          ComposeRuntime.setNodeValue(composer, localMap, NodeSetters.SET_LOCAL_MAP)
          val setCompoundKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
          if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            composer.updateRememberedValue(compoundKeyHash)
            composer.apply(compoundKeyHash, setCompoundKeyHash)
          }
          ComposeRuntime.setNodeValue(composer, materialized, NodeSetters.SET_MODIFIER)
          // The label follows the fixed-label path of ButtonLabelLambda, with a style from the
          // N1_2 local and a color from the G.p local, but uses the page_label string.
          val text = ComposeHelpers.stringResource(R.string.page_label, composer)
          val style: D0.K_2 = D0.K_2.a((composer.consume(N1_2.a) as M1_2).j, 0L, H0.k_2.e, null, 0L, 0L, null, null, 16777211)
          F1_2.b(text, null, (composer.consume(G.p.a) as G.m_2).j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
              0, null, style, composer, 0, 0, 65530)
          // Closes the box node, with the text as its only child.
          composer.endNode()
        }
      }
      2 -> {
        // Same skip test as the other kinds.
        if ((changed and 11) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val modifier = Modifier
          val fill: FillElement = androidx.compose.foundation.layout.c_2.c
          val measurePolicy: MeasurePolicy = BoxLayout.measurePolicy(Alignment.Center, false)
          val compoundKeyHash = composer.compoundKeyHash
          val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
          val materialized: Modifier = composer.materialize(fill)
          val factory = NodeSetters.CONSTRUCTOR
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          ComposeRuntime.setNodeValue(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
          ComposeRuntime.setNodeValue(composer, localMap, NodeSetters.SET_LOCAL_MAP)
          val setCompoundKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
          if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            composer.updateRememberedValue(compoundKeyHash)
            composer.apply(compoundKeyHash, setCompoundKeyHash)
          }
          ComposeRuntime.setNodeValue(composer, materialized, NodeSetters.SET_MODIFIER)
          // Kinds 2 and 3 differ only in the drawable: page_icon_kind2 here and page_icon_kind3 in
          // the last branch.
          val painter: h0.b_2 = c2.g_2.N(R.drawable.page_icon_kind2, composer)
          // The tint comes from the same G.p local that gives kind 1 its label color.
          val tint = (composer.consume(G.p.a) as G.m_2).j
          G.A_2.a(painter, null, androidx.compose.foundation.layout.c_2.f(modifier, 32f), tint, composer, 440, 0)
          // Closes the box opened by startReusableNode.
          composer.endNode()
        }
      }
      else -> {
        // Reached for kind 3 and for any kind outside 0 to 2.
        if ((changed and 11) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val modifier = Modifier
          val fill: FillElement = androidx.compose.foundation.layout.c_2.c
          val measurePolicy: MeasurePolicy = BoxLayout.measurePolicy(Alignment.Center, false)
          val compoundKeyHash = composer.compoundKeyHash
          val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
          val materialized: Modifier = composer.materialize(fill)
          val factory = NodeSetters.CONSTRUCTOR
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          ComposeRuntime.setNodeValue(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
          ComposeRuntime.setNodeValue(composer, localMap, NodeSetters.SET_LOCAL_MAP)
          val setCompoundKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
          if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            composer.updateRememberedValue(compoundKeyHash)
            composer.apply(compoundKeyHash, setCompoundKeyHash)
          }
          ComposeRuntime.setNodeValue(composer, materialized, NodeSetters.SET_MODIFIER)
          // Only the drawable differs from kind 2; the size and tint are the same.
          val painter: h0.b_2 = c2.g_2.N(R.drawable.page_icon_kind3, composer)
          val tint = (composer.consume(G.p.a) as G.m_2).j
          G.A_2.a(painter, null, androidx.compose.foundation.layout.c_2.f(modifier, 32f), tint, composer, 440, 0)
          // Closes the box node, keeping it paired with startReusableNode.
          composer.endNode()
        }
      }
    }
  }

  /**
   * One shared instance per kind lets callers reuse a lambda instead of building a new one;
   * secondTintedIcon is the named instance for the last branch.
   */
  companion object {
    @JvmField val centeredIcon = PageLambda(0)
    @JvmField val label = PageLambda(1)
    @JvmField val tintedIcon = PageLambda(2)
    @JvmField val secondTintedIcon = PageLambda(3)
  }
}
