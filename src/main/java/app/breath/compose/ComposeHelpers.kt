/*
 * Gathers the breathing screen's composables, written directly against the Composer, along with
 * small platform, math and bounds helpers used around them. The restartable composables fold their
 * arguments into a dirty bit set and skip their body when every tracked argument compares
 * unchanged and the composer is skipping. Otherwise they cache objects in remembered slots keyed
 * on the inputs those objects depend on, emit layout nodes, and finally store a restart lambda
 * holding the same arguments so the runtime can call them again. A node is emitted by starting a
 * reusable node, creating it when inserting or reusing it otherwise, writing its measure policy,
 * composition locals, modifier and compound key hash, and ending it, with nested nodes ended
 * innermost first. Helpers that touch EdgeEffect, window insets or key events branch on
 * Build.VERSION.SDK_INT, and the abstract instance members leave a start, stop, reset and
 * event-handling contract to subclasses.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.breath.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import app.breath.layout.BoxLayout
import app.breathe.screen.AppComposables
import androidx.activity.ComponentActivity
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewmodel.CreationExtras
import app.animation.AnimationType
import app.breathe.screen.BreathingSetupContent
import app.breathe.screen.FinishCallback
import app.breathe.screen.SemanticsDescriptionLambda
import app.breathing.BreathingState
import app.breathing.viewmodel.BreathingViewModel
import app.breathing.viewmodel.DisplayMode
import breathing.BreathingIndicator
import breathing.BreathingVisualizer
import activity.*
import constraints.*
import iam.rebirth.breathe.R
import lazylayout.*
import overscroll.*
import providers.get
import runtime.*
import units.*
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.widget.EdgeEffect
import androidx.lifecycle.M_2
import androidx.lifecycle.V_2
import androidx.lifecycle.Y_2
import animationhost.AnimationRestartLambda
import animations.WaveAnimation
import box.FixedMeasurePolicy
import constraints.ConstraintSetSpec
import constraints.LayoutMeasurer
import edgeeffect.EdgeEffectApi31
import edgeeffect.EdgeEffectPre31
import extras.EmptyExtras
import factories.DefaultFactories
import geometry.TransformOrigins
import holders.CreateHolderLambda
import java.io.Serializable
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.Collections
import keyinput.KeyInputEvent
import kotlin.NoWhenBranchMatchedException
import androidx.compose.runtime.internal.composableLambda
import layout.Layouts
import lazystate.CanSaveLambda
import lazystate.LazySaveableHolder
import lazystate.SaveLambdas
import modelproviders.StoreProvider
import node.NodeSetters
import overscroll.AndroidOverscroll
import overscroll.NoOpOverscroll
import overscroll.OverscrollDefaults
import overscroll.OverscrollLocals
import pages.HostRestartLambda
import pages.InsetConstraintsLambda
import pages.MeasurerSemanticsLambda
import pages.PageContentLambda
import pages.PageMeasurePolicy
import pages.PageRestartLambda
import pages.ScaledPageContentLambda
import platform.PlatformLocals
import platform.UiLocals
import providers.ProviderDelegate
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.MutableLongValue
import runtime.RuntimeDefaults
import runtime.RuntimeMarker
import saveable.SaveableLocals
import saveable.SaverDefaults
import savers.LambdaSaver
import semantics.SemanticsModifiers
import app.theme.AppTheme
import units.ConstraintsUtil
import viewcompat.KeyEventTagState
import viewcompat.ViewCompatFields
import viewmodellocals.ViewModelLocals
import viewtags.ViewTagState
import wrappers.ContentWrapperLambda
import wrappers.RestartLambda

abstract class ComposeHelpers {

    companion object {
        @JvmField
        var reflectionEnabled: Boolean = false

        @JvmField
        var emojiSetMethod: Method? = null

        /**
         * Places the visualizer chosen by animationType in an inner box sized from the screen
         * width, centers that box in an outer box, and hands the visualizer progress, state and
         * duration. The visualizer object is remembered, so new progress or state values reuse it
         * and only a reported change of animationType builds a new one.
         */
        @JvmStatic
        fun BreathingAnimation(
            modifier: Modifier,
            progress: Float,
            state: BreathingState,
            animationType: AnimationType,
            duration: Long,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1558076924)
            // Bits 1 and 2 are forced on, so the modifier slot counts as already known; the other
            // slots are filled from composer.changed only when the caller left them at zero, using
            // 0x10, 0x80, 0x400 and 0x2000 for unchanged and twice those values for changed.
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(progress)) 0x20 else 0x10)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(state)) 0x100 else 0x80)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(animationType)) 0x800 else 0x400)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.changed(duration)) 0x4000 else 0x2000)
            }
            // Worked case: with all four arguments unchanged and bit 0 of changed clear, dirty is
            // 0x2496, which masked with 0xb6db is 0x2492, so the body is skipped when the composer
            // is skipping and the incoming modifier is handed to the restart lambda.
            val rendered = if ((dirty and 0xb6db) == 0x2492 && composer.skipping) {
                composer.skipToGroupEnd()
                modifier
            } else {
                // The defaults section lets the runtime decide whether default arguments need
                // recomputing, which is read back through defaultsInvalid just below.
                composer.startDefaults()
                val emptyModifier: Modifier = Modifier
                // The caller's modifier is kept only when bit 0 of changed is set and the defaults
                // are still valid. Otherwise the empty Modifier takes its place.
                val innerModifier = if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    modifier
                } else {
                    emptyModifier
                }
                composer.endDefaults()
                val configuration = composer.consume(PlatformLocals.LOCAL_CONFIGURATION) as Configuration
                val density = composer.consume(UiLocals.LOCAL_DENSITY) as Density
                val description = stringResource(R.string.breathing_animation_description, composer)
                // Side length is the screen width in pixels times 0.618, clamped to the pixel
                // values of 48 and 600 dp, then converted back with pxToDp; when dpToPx multiplies
                // by a density of 2, a 500 dp width is 1000 px, times 0.618 gives 618 px, which
                // lies inside the 96 to 1200 px range and is kept.
                val size =
                    density.pxToDp(
                        (density.dpToPx(configuration.screenWidthDp.toFloat()) * 0.618f).coerceIn(
                            density.dpToPx(48.0f),
                            density.dpToPx(600.0f),
                        ),
                    )
                composer.startReplaceGroup(966461088)
                // 0x800 is the changed value of the animationType slot, so the drawer is rebuilt
                // only when that argument was reported or found different, or when the slot is
                // still empty on first composition.
                val changedAnimation = (dirty and 0x1c00) == 0x800
                var animationDrawer = composer.rememberedValue()
                val empty = Composer.Empty
                if (changedAnimation || animationDrawer === empty) {
                    // Three enum values map to BreathingIndicator with different constructor
                    // arguments and WAVE maps to WaveAnimation; a value without a branch throws
                    // NoWhenBranchMatchedException.
                    animationDrawer =
                        when (animationType) {
                            AnimationType.FLOWER_OF_LIFE -> BreathingIndicator(0)
                            AnimationType.WAVE -> WaveAnimation()
                            AnimationType.SUN -> BreathingIndicator(3)
                            AnimationType.STARDUST -> BreathingIndicator(2)
                            AnimationType.SINGING_BOWL -> BreathingIndicator(1)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    composer.updateRememberedValue(animationDrawer)
                }
                val drawer = animationDrawer as BreathingVisualizer
                composer.endReplaceGroup()
                // The outer box's modifier is built on innerModifier, so the caller's modifier
                // applies to the outer node and not to the sized and scaled inner one.
                val filledModifier =
                    androidx.compose.foundation.layout.c_2.i(
                        androidx.compose.foundation.layout.c_2.b(innerModifier, 1.0f),
                        null,
                        3,
                    )
                // The outer box centers its single child, the inner box.
                val outerPolicy = BoxLayout.measurePolicy(Alignment.Center, false)
                val outerKeyHash = composer.compoundKeyHash
                val outerLocalMap = composer.currentCompositionLocalMap
                val outerMaterialized = composer.materialize(filledModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                // On first composition a new node is created with the shared constructor; on
                // recomposition the node already at this position is reused and the setters below
                // write its values.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                ComposeRuntime.setNodeValue(composer, outerPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                ComposeRuntime.setNodeValue(composer, outerLocalMap, setLocalMap)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                // The key hash is kept in a remembered slot beside the node and applied only on
                // insertion or when it differs from the stored one, so an unchanged hash does not
                // rewrite the node.
                if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                    composer.updateRememberedValue(outerKeyHash)
                    composer.apply(outerKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                ComposeRuntime.setNodeValue(composer, outerMaterialized, setModifier)
                // The inner chain starts with the computed size, then the optional scale, then the
                // semantics, in that order.
                val sizedModifier =
                    androidx.compose.foundation.layout.a_2.a(
                        androidx.compose.foundation.layout.c_2.f(emptyModifier, size),
                    )
                var scaleModifier = emptyModifier
                // Only these two animations are scaled with the progress.
                if (animationType == AnimationType.FLOWER_OF_LIFE || animationType == AnimationType.SUN) {
                    scaleModifier =
                        androidx.compose.ui.graphics.a_2.b(
                            emptyModifier,
                            progress,
                            progress,
                            0.0f,
                            0.0f,
                            0.0f,
                            TransformOrigins.transformOrigin(0.5f, 0.5f),
                            null,
                            false,
                            130044,
                        )
                }
                var modifierChain = sizedModifier.then(scaleModifier)
                composer.startReplaceGroup(1471141560)
                // The semantics lambda is rebuilt only when the localized description string
                // changes, so progress updates reuse the same block.
                val changedDescription = composer.changed(description)
                var semanticsBlock = composer.rememberedValue()
                if (changedDescription || semanticsBlock === empty) {
                    semanticsBlock = SemanticsDescriptionLambda(description, 8)
                    composer.updateRememberedValue(semanticsBlock)
                }
                val describe = semanticsBlock as (Any?) -> Unit
                composer.endReplaceGroup()
                modifierChain = SemanticsModifiers.semantics(modifierChain, false, describe)
                // The inner box aligns its content to the top start and is the node the visualizer
                // draws into.
                val innerPolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocalMap = composer.currentCompositionLocalMap
                val innerMaterialized = composer.materialize(modifierChain)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(composer, innerPolicy, setMeasurePolicy)
                ComposeRuntime.setNodeValue(composer, innerLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    composer.updateRememberedValue(innerKeyHash)
                    composer.apply(innerKeyHash, setKeyHash)
                }
                ComposeRuntime.setNodeValue(composer, innerMaterialized, setModifier)
                // Repacks the dirty bits for the drawer's own parameters: the progress and state
                // slots, bits 4 to 9, move down by 3 to bits 1 to 6, and the duration slot, bits
                // 13 to 15, moves down by 6 to bits 7 to 9; animationType is left out because the
                // drawer does not receive it.
                drawer.draw(progress, state, duration, composer, ((dirty shr 3) and 0x7e) or ((dirty shr 6) and 0x380))
                // The two endNode calls close the inner box first and then the outer one, matching
                // the two startReusableNode calls; dropping either leaves the node stack
                // unbalanced.
                composer.endNode()
                composer.endNode()
                innerModifier
            }
            // When a scope is returned, its block reruns this function with the same arguments and
            // the original changed flags, passing the modifier that was actually used.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = AnimationRestartLambda(rendered, progress, state, animationType, duration, changed)
            }
            return
        }

        /**
         * Emits one childless layout node with FixedMeasurePolicy and the given modifier; it opens
         * no restart group, so it only recomposes as part of its caller. Unlike the boxes above,
         * it writes the modifier before the key hash.
         */
        @JvmStatic
        fun ColumnContainer(
            composer: Composer,
            modifier: Modifier,
        ) {
            val accessor = FixedMeasurePolicy.INSTANCE
            val value = composer.compoundKeyHash
            val density = composer.materialize(modifier)
            val compositionScope = composer.currentCompositionLocalMap
            val lambda = NodeSetters.CONSTRUCTOR
            val applier = composer.applier
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(lambda)
            } else {
                composer.useNode()
            }
            ComposeRuntime.setNodeValue(composer, accessor, NodeSetters.SET_MEASURE_POLICY)
            ComposeRuntime.setNodeValue(composer, compositionScope, NodeSetters.SET_LOCAL_MAP)
            ComposeRuntime.setNodeValue(composer, density, NodeSetters.SET_MODIFIER)
            val setter = NodeSetters.SET_COMPOSITE_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != value) {
                composer.updateRememberedValue(value)
                composer.apply(value, setter)
            }
            composer.endNode()
            return
        }

        /**
         * On API 31 and later the result is whatever EdgeEffectApi31.onPullDistance returns; below
         * that the pull is forwarded to EdgeEffectPre31.onPull and dx is returned unchanged.
         */
        @JvmStatic
        fun pullEdgeEffect(
            edgeEffect: EdgeEffect,
            dx: Float,
            dy: Float,
        ): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                EdgeEffectApi31.onPullDistance(edgeEffect, dx, dy)
            } else {
                EdgeEffectPre31.onPull(edgeEffect, dx, dy)
                dx
            }
        }

        /**
         * Builds a blend factor from progress and passes it to b_2.L together with current and a
         * target picked by breathingState.
         */
        @JvmStatic
        fun interpolateBreathing(
            progress: Float,
            breathingState: BreathingState,
            current: Float,
            idleValue: Float,
            fullSize: Float,
        ): Float {
            var base = current
            var result = when (breathingState) {
                BreathingState.STOPPED -> {
                    // In STOPPED the first 20 percent of progress returns current untouched; past
                    // that, progress 0.2 to 1.0 maps to a factor of 0 to 1 toward idleValue, so
                    // 0.6 gives 0.5, and the result is capped at fullSize.
                    if (progress <= 0.2f) {
                        base
                    } else {
                        val factor = (progress - 0.2f) / 0.8f
                        android.support.v4.media.session.b_2.L(base, idleValue, factor).coerceAtMost(fullSize)
                    }
                }
                else -> {
                    // Every other state uses the same 0.2 offset but divides by 1.13, so the
                    // factor reaches 1 only at progress 1.33, is about 0.708 at progress 1.0 and
                    // goes negative below 0.2; the target is fullSize and no cap is applied.
                    val factor = (progress - 0.2f) / 1.13f
                    android.support.v4.media.session.b_2.L(base, fullSize, factor)
                }
            }
            return result
        }

        /**
         * Looks up android.text.EmojiConsistency by reflection and returns its set only when every
         * element is an IntArray; a null result, a mixed set, a missing class or method, or any
         * thrown error yields an empty set, while an empty platform set passes the check and is
         * returned as it is.
         */
        @JvmStatic
        fun parseEmojiConsistency(): Set<*> {
            return try {
                val clazz =
                    Class.forName("android.text.EmojiConsistency")
                val method = clazz.getMethod("getEmojiConsistencySet")
                val value = method.invoke(null) ?: return Collections.emptySet<Any>()
                val set = value as Set<*>
                val allIntArrays =
                    set.all { it is IntArray }
                if (allIntArrays) set else Collections.emptySet<Any>()
            } catch (_: Throwable) {
                Collections.emptySet<Any>()
            }
        }

        /**
         * Swaps the saveable-state registry seen by content for a remembered LazySaveableHolder
         * built around the outer registry, then composes content under that local.
         */
        @JvmStatic
        fun ProvideLocalContent(
            content: (Any?, Composer, Int) -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(674185128)
            var dirty = changed
            if ((changed and 6) == 0) {
                // Only the content slot, bits 1 and 2, is tracked: 4 when the lambda instance
                // changed, 2 when not; OR-ing changed back in keeps bit 0, so a forced call gives
                // (dirty and 3) equal to 3 and never skips.
                dirty = if (composer.changedInstance(content)) 4 else 2
            }
            dirty = dirty or changed
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val resourceProvider =
                    SaveableLocals.LOCAL_REGISTRY
                val resources =
                    composer.consume(resourceProvider) as SaveableStateRegistry
                val inputs = arrayOf<Any?>(resources)
                val scope =
                    CanSaveLambda(resources, 1)
                val localKey =
                    SaverDefaults.AUTO_SAVER
                val local = LambdaSaver(SaveLambdas.SAVE, scope, 16)
                // The factory lambda is rebuilt when the registry instance changes, so the holder
                // it creates wraps the registry read in this composition.
                val descriptor =
                    composer.changedInstance(resources)
                var state = composer.rememberedValue()
                if (descriptor || state === Composer.Empty) {
                    state = CreateHolderLambda(resources, 25)
                    composer.updateRememberedValue(state)
                }
                val provider =
                    android.support.v4.media.session.b_2.O(
                        inputs,
                        local,
                        state as () -> Any?,
                        composer,
                        0,
                        4,
                    ) as LazySaveableHolder
                // The holder is provided under the same LOCAL_REGISTRY key it was read from, so
                // content sees the holder in place of the outer registry, which the factory lambda
                // captured.
                val composition =
                    resourceProvider.provides(provider)
                ComposeRuntime.provideLocal(
                    composition,
                    composableLambda(composer, 1863926504, true, ContentWrapperLambda(provider, content, 8)),
                    composer,
                    56,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(changed, 5, content)
            }
            return
        }

        /**
         * Resolves a BreathingViewModel from the nearest store owner, collects its theme-mode
         * flow, and composes BreathingSetupContent inside AppTheme with the current DisplayMode.
         */
        @JvmStatic
        fun BreathingViewModelHost(
            onFinish: FinishCallback,
            composer: Composer,
            changed: Int,
        ) {
            val finish = onFinish
            composer.startRestartGroup(751904517)
            var dirty = changed
            // If the finish callback is the same instance, dirty gains 2 and (dirty and 0xb)
            // equals 2, allowing a skip; a new instance gains 4 and forces the body, and bit 0 of
            // changed also blocks the skip.
            if ((changed and 0xe) == 0) {
                dirty = changed or (if (composer.changedInstance(finish)) 4 else 2)
            }
            if ((dirty and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1729797275)
                val ownerProvider =
                    ViewModelLocals.LOCAL_STORE_OWNER
                composer.startReplaceableGroup(-584162872)
                // An owner from LOCAL_STORE_OWNER wins; only when it is null does the lookup fall
                // back to M_2.f on the current View, and a result that is still null throws
                // IllegalStateException.
                var explicitOwner = composer.consume(ownerProvider) as Y_2?
                if (explicitOwner == null) {
                    composer.startReplaceableGroup(1382572291)
                    val view = composer.consume(PlatformLocals.LOCAL_VIEW) as View
                    explicitOwner = M_2.f(view)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                val owner = explicitOwner
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // An owner that is a j_2 is cast to ComponentActivity and supplies its own extras,
                // store and factory, so such an owner must be a ComponentActivity or the cast
                // throws; any other owner gets DefaultFactories.DEFAULT with EmptyExtras.
                val hasDefaults = owner is androidx.lifecycle.j_2
                val extras: CreationExtras =
                    if (hasDefaults) {
                        (owner as ComponentActivity).defaultExtras()
                    } else {
                        EmptyExtras.INSTANCE
                    }
                val type =
                    BreathingViewModel::class
                composer.startReplaceableGroup(1673618944)
                val provider: StoreProvider
                if (hasDefaults) {
                    val activity = owner as ComponentActivity
                    val store = activity.viewModelStore()
                    val factory = activity.factoryLazy.value as V_2
                    provider = StoreProvider(store, factory, extras)
                } else {
                    // hasDefaults is false inside this branch, so both conditionals resolve to the
                    // default factory and the empty extras.
                    val factory: V_2 =
                        if (hasDefaults) {
                            (owner as ComponentActivity).factoryLazy.value as V_2
                        } else {
                            DefaultFactories.DEFAULT
                        }
                    val ownerExtras: CreationExtras =
                        if (hasDefaults) {
                            (owner as ComponentActivity).defaultExtras()
                        } else {
                            EmptyExtras.INSTANCE
                        }
                    provider = StoreProvider(owner.viewModelStore, factory, ownerExtras)
                }
                // A local or anonymous class has no qualified name and is rejected; otherwise the
                // key is the fixed prefix plus the class name, here ending in
                // app.breathing.viewmodel.BreathingViewModel, so every call asks the delegate for
                // the same key.
                val qualifiedName =
                    type.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val cacheKey =
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
                val model =
                    (provider.delegate as ProviderDelegate).get(type, cacheKey)
                // These two closes pair with the groups opened with keys 1673618944 and
                // 1729797275, in reverse order of opening; the group keyed -584162872 was already
                // closed after the owner lookup.
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val viewModel = model as BreathingViewModel
                // The state is read through collectAsState, so each new theme mode recomposes
                // the themed content.
                val vmState =
                    ComposeRuntime.collectAsState(viewModel.themeModeFlow, composer)
                AppTheme.provide(
                    vmState.value as DisplayMode,
                    composableLambda(composer, 634388915, true, BreathingSetupContent(vmState, viewModel, finish, 1)),
                    composer,
                    48,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda captures the original changed value rather than dirty, so the
                // rerun repeats the instance comparison on the callback.
                scope.block = HostRestartLambda(changed, 0, finish)
            }
            return
        }

        /**
         * Lays out one pager page: it picks a top inset from the API level, any display cutout and
         * the screen height, takes 11.5 percent of the screen height as the content height, and
         * measures the page with a remembered PageMeasurePolicy. When the measurer's forcedScale
         * is not NaN, the layout is wrapped in a box node, scaled, and followed by the measurer's
         * debug drawing.
         */
        @JvmStatic
        fun PageContent(
            page: Any,
            pageOffset: Float,
            state: Boolean,
            composer: Composer,
            stateEnableChildren: Int,
        ) {
            composer.startRestartGroup(156001402)
            // page occupies bits 1 to 3, pageOffset bits 4 to 6 and state bits 7 to 9; all
            // unchanged gives 0x2 or 0x10 or 0x80, which is 0x92 under the 0x2db mask and allows a
            // skip.
            var dirty =
                if ((stateEnableChildren and 0xe) == 0) {
                    stateEnableChildren or (if (composer.changed(page)) 4 else 2)
                } else {
                    stateEnableChildren
                }
            if ((stateEnableChildren and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(pageOffset)) 0x20 else 0x10)
            }
            if ((stateEnableChildren and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(state)) 0x100 else 0x80)
            }
            if ((dirty and 0x2db) == 0x92 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val configuration = composer.consume(PlatformLocals.LOCAL_CONFIGURATION) as Configuration
                val context = composer.consume(PlatformLocals.LOCAL_CONTEXT) as Context
                val availableHeight =
                    configuration.screenHeightDp.toFloat()
                val topInset: Float
                // Below API 28 no cutout is read and only screen height decides: under 720 dp
                // gives 24, under 900 gives 32, otherwise 48.
                if (Build.VERSION.SDK_INT < 28) {
                    topInset =
                        if (availableHeight < 720.0f) {
                            24.0f
                        } else if (availableHeight < 900.0f) {
                            32.0f
                        } else {
                            48.0f
                        }
                } else {
                    // The local context must be an Activity or this cast throws; a window
                    // reporting a display cutout gets 64 regardless of height, while null insets
                    // or no cutout fall back to the height rules, so an 800 dp screen gets 32.
                    val activity =
                        context as Activity
                    val windowInsets = activity.window.decorView.rootWindowInsets
                    topInset = if (windowInsets?.displayCutout != null) {
                        64.0f
                    } else if (availableHeight < 720.0f) {
                        24.0f
                    } else if (availableHeight < 900.0f) {
                        32.0f
                    } else {
                        48.0f
                    }
                }
                // The inset lambda is rebuilt only when topInset changes.
                composer.startReplaceGroup(-1921447270)
                val changedTopInset = composer.changed(topInset)
                var padding = composer.rememberedValue()
                val empty = Composer.Empty
                if (changedTopInset || padding === empty) {
                    padding = InsetConstraintsLambda(topInset, 0)
                    composer.updateRememberedValue(padding)
                }
                val paddingBlock = padding as (Any?) -> Unit
                composer.endReplaceGroup()
                val paddingSpec = ConstraintSetSpec(paddingBlock)
                // For example an 800 dp tall screen gives a content height of 92.
                val height = availableHeight * 0.115f
                val modifier = Modifier
                var alignVectorInterpolator: Modifier = androidx.compose.foundation.layout.c_2.c
                composer.startReplaceGroup(-1999053668)
                var modifierInterpolator = composer.rememberedValue()
                // These three slots are filled once and never re-keyed: a MutableLongValue
                // starting at 0, a Unit state created with the NEVER_EQUAL marker, and a
                // LayoutMeasurer bound to the first density seen, which a later density change
                // does not replace.
                if (modifierInterpolator === empty) {
                    val lazyDefault = RuntimeDefaults.sharedLazy
                    modifierInterpolator = MutableLongValue(0L)
                    composer.updateRememberedValue(modifierInterpolator)
                }
                modifierInterpolator as MutableLongValue
                var animator = composer.rememberedValue()
                if (animator === empty) {
                    ComposeRuntime.prepareState()
                    animator = ComposeRuntime.mutableStateOf(Unit, RuntimeMarker.NEVER_EQUAL)
                    composer.updateRememberedValue(animator)
                }
                animator as State<*>
                val density =
                    composer.consume(UiLocals.LOCAL_DENSITY) as Density
                var pager = composer.rememberedValue()
                if (pager === empty) {
                    pager = LayoutMeasurer(density)
                    composer.updateRememberedValue(pager)
                }
                val pagerState = pager as LayoutMeasurer
                // This changed check and its remembered slot occupy positions in the group, so
                // removing or reordering them shifts every slot read after them.
                val changedPaddingValues = composer.changed(paddingSpec)
                var scrollDirection = composer.rememberedValue()
                if (changedPaddingValues || scrollDirection === empty) {
                    scrollDirection = true
                    composer.updateRememberedValue(scrollDirection)
                }
                scrollDirection as Boolean
                // The measure policy is rebuilt when the measurer instance or paddingSpec changes;
                // the constant 257 compares equal after the first composition.
                val coroutineChanged =
                    composer.changedInstance(pagerState) or composer.changed(paddingSpec) or composer.changed(257)
                var coroutineScope = composer.rememberedValue()
                if (coroutineChanged || coroutineScope === empty) {
                    coroutineScope = PageMeasurePolicy(animator, pagerState, paddingSpec)
                    composer.updateRememberedValue(coroutineScope)
                }
                coroutineScope as MeasurePolicy
                // A NaN forcedScale selects the plain layout and any other value takes the wrapped
                // path; the two branches open replace groups with different keys, so their slots
                // do not mix when the choice flips between compositions.
                val targetValue = pagerState.forcedScale
                val finished = java.lang.Float.isNaN(targetValue)
                if (!finished) {
                    composer.startReplaceGroup(-1997939559)
                    val targetPage = pagerState.forcedScale
                    // A scale of exactly 1 leaves the modifier as it is.
                    if (targetPage != 1.0f || targetPage != 1.0f) {
                        alignVectorInterpolator =
                            androidx.compose.ui.graphics.a_2.b(
                                alignVectorInterpolator,
                                targetPage,
                                targetPage,
                                0.0f,
                                0.0f,
                                0.0f,
                                0L,
                                null,
                                false,
                                131068,
                            )
                    }
                    // The wrapper box uses the empty Modifier; the possibly scaled modifier goes
                    // to the inner Layouts.layout instead.
                    val boxPolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val constructor = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(composer, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposeRuntime.setNodeValue(composer, localMap, NodeSetters.SET_LOCAL_MAP)
                    val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    ComposeRuntime.setNodeValue(composer, materialized, NodeSetters.SET_MODIFIER)
                    val changedPager = composer.changedInstance(pagerState)
                    var adapter = composer.rememberedValue()
                    if (changedPager || adapter === empty) {
                        // Apart from the group it lives in, the second MeasurerSemanticsLambda
                        // argument, 0 here and 1 in the other branch, is the only difference
                        // between the two semantics blocks.
                        adapter = MeasurerSemanticsLambda(pagerState, 0)
                        composer.updateRememberedValue(adapter)
                    }
                    Layouts.layout(
                        SemanticsModifiers.semantics(alignVectorInterpolator, false, adapter as (Any?) -> Unit),
                        composableLambda(
                            composer,
                            1131308473,
                            true,
                            ScaledPageContentLambda(pagerState, page, height, state, pageOffset, dirty),
                        ),
                        coroutineScope,
                        composer,
                        48,
                    )
                    composer.startReplaceGroup(-1729486855)
                    // Debug drawing receives the forcedScale read before the branch and runs
                    // inside the wrapper box, before endNode closes it.
                    pagerState.drawDebug(targetValue, composer, 6)
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1997387480)
                    val changedAlignVectorInterpolator = composer.changedInstance(pagerState)
                    var adapter = composer.rememberedValue()
                    if (changedAlignVectorInterpolator || adapter === empty) {
                        adapter = MeasurerSemanticsLambda(pagerState, 1)
                        composer.updateRememberedValue(adapter)
                    }
                    Layouts.layout(
                        SemanticsModifiers.semantics(alignVectorInterpolator, false, adapter as (Any?) -> Unit),
                        composableLambda(
                            composer,
                            -207512644,
                            true,
                            PageContentLambda(animator, pagerState, page, height, state, pageOffset, dirty),
                        ),
                        coroutineScope,
                        composer,
                        48,
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda reuses the original flags, so a rerun repeats the
                // per-argument comparisons.
                scope.block = PageRestartLambda(page, pageOffset, state, stateEnableChildren)
            }
            return
        }

        /**
         * Builds a scroll modifier by choosing an overscroll effect from the overscroll
         * configuration local, chaining an orientation-specific modifier and the effect's own
         * modifier onto the input, and passing everything to a_2.b with a direction flag adjusted
         * for layout direction.
         */
        @JvmStatic
        fun breathingScrollable(
            modifier: Modifier,
            state: ScrollableState,
            orientation: Orientation,
            enabled: Boolean,
            reverse: Boolean,
            flingBehavior: FlingBehavior?,
            interactionSource: MutableInteractionSource?,
            overscroll: BringIntoViewSpec?,
            composer: Composer,
            changed: Int,
        ): Modifier {
            var base = modifier
            var current = composer
            val given = null
            // When bit 0x40 of changed is set, the passed overscroll argument is ignored and null
            // is used in its place.
            val resolvedOverscroll =
                if ((changed and 0x40) == 0) overscroll else given
            val context = current.consume(PlatformLocals.LOCAL_CONTEXT) as Context
            val holder = OverscrollLocals.LOCAL_CONFIG
            val manager =
                current.consume(holder) as OverscrollConfiguration?
            val rendered: OverscrollEffect = if (manager != null) {
                current.startReplaceGroup(1586021609)
                val changedManager =
                    current.changed(context) or current.changed(manager)
                var overscrollHolder = current.rememberedValue()
                val empty = Composer.Empty
                if (changedManager || overscrollHolder === empty) {
                    overscrollHolder = AndroidOverscroll(context, manager)
                    current.updateRememberedValue(overscrollHolder)
                }
                overscrollHolder = overscrollHolder as AndroidOverscroll
                current.endReplaceGroup()
                overscrollHolder
            } else {
                current.startReplaceGroup(1586120933)
                current.endReplaceGroup()
                NoOpOverscroll.INSTANCE
            }
            val defaultDistance = OverscrollDefaults.DEFAULT_DISTANCE
            val alignVectorInterpolator = Orientation.Vertical
            val currentIsVertical = orientation == alignVectorInterpolator
            val orientationIndex =
                if (currentIsVertical) OverscrollDefaults.VERTICAL_MODIFIER else OverscrollDefaults.HORIZONTAL_MODIFIER
            // The chain order is the caller's modifier, then the orientation modifier, then the
            // effect modifier.
            val modifier2 = base.then(orientationIndex).then(rendered.effectModifier())
            val layoutDirection =
                current.consume(UiLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection
            // In right-to-left layouts horizontal scrolling keeps the given direction instead of inverting it.
            val rtlDelta = layoutDirection === LayoutDirection.Rtl && orientation != alignVectorInterpolator
            // Direction flag traced: vertical or left-to-right gives the inverse of reverse, so
            // reverse false passes true, while right-to-left horizontal passes reverse unchanged,
            // so reverse false passes false.
            return androidx.compose.foundation.gestures.a_2.b(
                modifier2,
                state,
                orientation,
                rendered,
                enabled,
                !rtlDelta xor reverse,
                flingBehavior,
                interactionSource,
                resolvedOverscroll,
            )
        }

        /**
         * Reads the string through the Resources returned by AppComposables.resources; an id that
         * does not exist makes getString throw Resources.NotFoundException.
         */
        @JvmStatic
        fun stringResource(
            resId: Int,
            composer: Composer,
        ): String {
            val resources = AppComposables.resources(composer)
            val string = resources.getString(resId)
            return string
        }

        /**
         * getString with arguments applies String.format rules to the resource text, using the
         * arguments in order.
         */
        @JvmStatic
        fun stringResourceFormatted(
            resId: Int,
            args: Array<out Any?>,
            composer: Composer,
        ): String {
            val resources = AppComposables.resources(composer)
            val string = resources.getString(resId, *args)
            return string
        }

        // ===== Non-composable helpers =====
        @JvmStatic fun hashLong(v: Long): Int {
            val h = v xor (v ushr 32)
            return h.toInt()
        }

        /**
         * Compares n bytes starting at each offset with no upfront range check; n of zero or less
         * returns true, and an index past either array throws ArrayIndexOutOfBoundsException at
         * the first such position reached before any mismatch.
         */
        @JvmStatic fun byteRangeEquals(a: ByteArray, ao: Int, b: ByteArray, bo: Int, n: Int): Boolean {
            var i = 0
            while (i < n) {
                if (a[ao + i] != b[bo + i]) return false
                i++
            }
            return true
        }

        /**
         * Writes two lowercase hex digits per byte; Formatter treats a negative Byte as unsigned,
         * so -1 becomes ff, and an empty array gives an empty string.
         */
        @JvmStatic fun toHexString(data: ByteArray): String {
            val sb = StringBuilder(data.size * 2)
            for (b in data) sb.append(String.format("%02x", b))
            return sb.toString()
        }

        /**
         * Rounds up, then converts: 2.1 gives 3, -2.5 gives -2, NaN gives 0 through Math.round,
         * and values beyond the Int range clamp to Int.MIN_VALUE or Int.MAX_VALUE.
         */
        @JvmStatic fun ceilToInt(v: Float): Int =
            java.lang.Math.round(Math.ceil(v.toDouble()).toFloat())

        /**
         * Divides by xdpi over 160 from the system display metrics; with an xdpi of 320, 100
         * becomes 50.
         */
        @JvmStatic fun pxToDp(v: Int): Float =
            Resources.getSystem().displayMetrics.xdpi.let { v / (it / 160.0f) }

        /**
         * A Nothing return type lets callers use these throw helpers in expression position, as
         * checkInfiniteConstraints does.
         */
        @JvmStatic fun throwIllegalArgument(msg: String): Nothing =
            throw IllegalArgumentException(msg)

        @JvmStatic fun throwIllegalState(msg: String): Nothing =
            throw IllegalStateException(msg)

        @JvmStatic fun throwIllegalStateError(msg: String): Nothing =
            throw IllegalStateException(msg)

        /**
         * An IntArray is widened into a new LongArray one element at a time, so [1, -2] becomes
         * [1L, -2L]; a LongArray is returned as the same instance; null and any other type give
         * null.
         */
        @JvmStatic fun toLongArray(src: Serializable?): LongArray? = when (src) {
            is IntArray -> LongArray(src.size).let { v ->
                val initializer = { i: Int -> src[i].toLong() }
                var i = 0
                while (i < v.size) {
                    v[i] = initializer(i)
                    i++
                }
                v
            }
            is LongArray -> src
            else -> null
        }

        /**
         * c is a packed constraints value; Vertical checks only the maximum height and any other
         * orientation checks only the maximum width, and a maximum equal to Int.MAX_VALUE throws
         * IllegalStateException with the guidance text.
         */
        @JvmStatic fun checkInfiniteConstraints(c: Long, orientation: Orientation) {
            if (orientation == Orientation.Vertical) {
                if (ConstraintsUtil.maxHeight(c) == Int.MAX_VALUE) throwIllegalState(
                    "Vertically scrollable component was measured with an infinity maximum height constraints, " +
                        "which is disallowed. One of the common reasons is nesting layouts like LazyColumn and " +
                        "Column(Modifier.verticalScroll()). If you want to add a header before the list of items " +
                        "please add a header as a separate item() before the main items() inside the LazyColumn " +
                        "scope. There are could be other reasons for this to happen: your ComposeView was added " +
                        "into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = " +
                        "true) or wrote a custom layout. Please try to remove the source of infinite constraints " +
                        "in the hierarchy above the scrolling container."
                )
            } else if (ConstraintsUtil.maxWidth(c) == Int.MAX_VALUE) throwIllegalState(
                "Horizontally scrollable component was measured with an infinity maximum width constraints, " +
                    "which is disallowed. One of the common reasons is nesting layouts like LazyRow and " +
                    "Row(Modifier.horizontalScroll()). If you want to add a header before the list of items " +
                    "please add a header as a separate item() before the main items() inside the LazyRow scope. " +
                    "There are could be other reasons for this to happen: your ComposeView was added into a " +
                    "LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or " +
                    "wrote a custom layout. Please try to remove the source of infinite constraints in the " +
                    "hierarchy above the scrolling container."
            )
        }

        @JvmStatic fun checkBounds(size: Long, offset: Long, byteCount: Long) {
            // OR-ing offset and byteCount is negative when either one is, which catches both in a
            // single test; size minus offset avoids computing offset plus byteCount, which could
            // overflow. For example size 10, offset 8 and byteCount 3 throws because only 2 bytes
            // remain.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        /**
         * Below API 28 a per-view tag state records which view captured each key code; on API 28
         * and later nothing is done and false is returned.
         */
        @JvmStatic
        fun handleUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
            val reflectedField = ViewCompatFields.reflectedField
            val sdk = Build.VERSION.SDK_INT
            var handled = false
            // Older platforms track the views that captured a key in view tags.
            if (sdk < 28) {
                val registered = KeyEventTagState.registeredViews
                var tag = view.getTag(R.id.tag_unhandled_key_event_manager) as KeyEventTagState?
                var reference: Reference<*>? = null
                if (tag == null) {
                    tag = KeyEventTagState()
                    tag.trackedViews = null
                    tag.capturedKeys = null
                    tag.lastEvent = null
                    view.setTag(R.id.tag_unhandled_key_event_manager, tag)
                }
                // The same KeyEvent object seen twice in a row is recognized by identity through
                // the weak reference and ignored, which returns false.
                val lastEvent = tag.lastEvent
                if (lastEvent == null || lastEvent.get() !== event) {
                    tag.lastEvent = WeakReference(event)
                    if (tag.capturedKeys == null) {
                        tag.capturedKeys = SparseArray<WeakReference<View>>()
                    }
                    val captured = tag.capturedKeys
                    // Action 1 is KeyEvent.ACTION_UP: the capture for that key code is taken out
                    // and removed, so a later lookup for the same key finds nothing, while other
                    // actions only read the capture and leave it in place.
                    if (event.action == 1) {
                        val indexOfKey = captured.indexOfKey(event.keyCode)
                        if (indexOfKey >= 0) {
                            reference = captured.valueAt(indexOfKey) as WeakReference<*>
                            captured.removeAt(indexOfKey)
                        }
                    }
                    if (reference == null) {
                        reference = captured.get(event.keyCode) as WeakReference<*>?
                    }
                    if (reference != null) {
                        val target = reference.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            val listeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (listeners != null) {
                                val lastIndex = listeners.size - 1
                                if (lastIndex >= 0) {
                                    // Any stored listener fails the cast.
                                    listeners[lastIndex]!!
                                    throw ClassCastException()
                                }
                            }
                        }
                        // handled becomes true as soon as a captured reference exists, even when
                        // the referenced view was collected or is detached.
                        handled = true
                    }
                }
            }
            return handled
        }

        /**
         * Both equality helpers return plain Int equality.
         */
        @JvmStatic fun intsEqual(first: Int, second: Int): Boolean = first == second

        @JvmStatic fun intValuesEqual(first: Int, second: Int): Boolean = first == second

        /**
         * Keeps an item's position tied to its key: a null key or an empty provider returns index,
         * an index that still holds the key is returned at once, and otherwise indexOf finds the
         * new position. A key that moved from 3 to 5 returns 5, a key that is gone gets -1 from
         * indexOf and falls back to 3, and an index past itemCount skips the fast check.
         */
        @JvmStatic
        fun findIndexByKey(index: Int, key: Any?, keyIndexMap: LazyLayoutItemProvider): Int {
            if (key != null && keyIndexMap.itemCount() != 0) {
                if (index < keyIndexMap.itemCount() && key == keyIndexMap.keyAt(index)) {
                    return index
                }
                val found = keyIndexMap.indexOf(key)
                if (found != -1) {
                    return found
                }
            }
            return index
        }

        /**
         * A zero in either dimension, such as before layout, returns 0 instead of Infinity or NaN;
         * 1080 by 1920 gives 0.5625.
         */
        @JvmStatic
        fun viewAspectRatio(view: View): Float {
            val width = view.width.toFloat()
            val height = view.height.toFloat()
            if (width != 0.0f && height != 0.0f) {
                return width / height
            }
            return 0.0f
        }

        /**
         * Below API 31 no distance is read and 0 is returned.
         */
        @JvmStatic
        fun edgeEffectDistance(edgeEffect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.getDistance(edgeEffect)
            }
            return 0.0f
        }

        /**
         * Creates the tag object on the first call and stores it under the pooling container tag
         * id; later calls for the same view return that stored object as long as the tag is not
         * replaced.
         */
        @JvmStatic
        fun obtainViewTagState(view: View): ViewTagState {
            var tag = view.getTag(R.id.pooling_container_listener_holder_tag) as ViewTagState?
            if (tag == null) {
                tag = ViewTagState()
                view.setTag(R.id.pooling_container_listener_holder_tag, tag)
            }
            return tag
        }
    }

    /**
     * Subclasses that do not override this report false, and onStateChanged likewise does nothing
     * by default; every other instance member has to be supplied by the subclass.
     */
    open fun isAvailable(): Boolean = false

    abstract fun setRunning(running: Boolean)

    abstract fun begin()

    abstract fun stop()

    open fun onStateChanged(active: Boolean) = Unit

    abstract fun handleEvent(event: KeyInputEvent): Boolean

    abstract fun resolveValue(target: KeyInputEvent): Any?

    abstract fun reset()

    abstract fun isFinished(): Boolean
}
