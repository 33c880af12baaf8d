/*
 * Exposes many unrelated lambda bodies through one Function3 object: the constructor fixes a
 * branch number and two captured values, and invoke casts the captures and the three call
 * arguments to whatever that branch expects. Branches 0 to 10 each have their own body, and any
 * other branch value takes the final else body. Most branches treat p2 as a composer and p3 as an
 * Int flag word and return Unit. Branch 4 instead takes three Floats and returns a Float snap
 * target, branch 6 takes a span style and a start and end index, and branches 7 and else return a
 * modifier. Many branches share one caching pattern: read a value with composer.P(), rebuild it
 * when it equals the sentinel or a capture reports a change, then store it with composer.l0.
 */
package app.permission

import android.graphics.Typeface
import app.ui2.AppText
import app.ui2.rippleClickable
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.ads.AdsLambda
import app.ads.StateValueLambda
import app.cards.CardClickAction
import app.congratulations.ActionRunner
import app.coroutines2.SuspendTask
import app.gestures.PointerInputHandler
import app.input.StateDispatcher
import app.media.SmartScanningModel
import app.optimized.BasePayload
import app.photo.compressor.CompressorAction
import app.photo.compressor.PhotoCompressorState
import app.photo.compressor.PhotoCompressorViewModel
import app.scan.ButtonContent
import app.sortaction.SortActionLists
import app.tasks.ComposeLambdaDispatcher
import app.tasks.LambdaDispatcher
import app.tasks.ViewModelActionDispatcher
import app.ui2.CleanerScreens
import app.ui2.ColorPalette
import app.ui2.UiComponents
import app.network.DimensionTokens
import app.util.SectionHeader
import com.lanrinor.cleaner.junk.phonecleaner.app.R

/** Runs one of several Function3 bodies, chosen by [branch]. */
class MultiBranchLambda(
    val branch: Int,
    val firstCapture: Any?,
    val secondCapture: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every branch casts Any? captures and arguments to concrete or generic types, so a branch
     * number paired with captures of the wrong type fails with ClassCastException at the first
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Read once per call and shared by every branch that builds a modifier from this starting
        // value.
        val modifierCompanion = s1.n_2.a
        // Sentinel compared by identity (===) against each composer.P() result to tell an empty
        // cache slot from a stored value.
        val empty = e1.n_2.a
        // Every branch except 4 and 6 ignores p1, and branches 0 and 1 also ignore p3.
        return when (branch) {
            0 -> {
                val payload = firstCapture as BasePayload
                val state = secondCapture as e1.b1_2
                val composer = p2 as e1.o_2
                // Reads the current value of the captured state holder on each call, so the
                // payload is rendered with the content that is current at that moment.
                DimensionTokens.PayloadContent((state.value as AppsUiState).content, payload, composer, 64)
                Unit
            }
            1 -> {
                val options = firstCapture as List<*>
                val pagerState = secondCapture as e1.l2_2
                val composer = p2 as e1.o_2
                val modifier = e0.p1_2.c(modifierCompanion, 1.0F)
                // The label is the option at index pagerState.h(); an index outside the list
                // throws IndexOutOfBoundsException from List.get.
                AppText(options[pagerState.h()] as String,
                            13, ColorPalette.defaultText, false, null, 3, null,
                            0, null, 0.0, 0, modifier, composer, 48, 48, 2008)
                Unit
            }
            2 -> {
                val viewModel = firstCapture as PhotoCompressorViewModel
                val state = secondCapture as e1.b1_2
                val composer = p2 as e1.s_2
                val i = p3 as Int
                // Branches that test composer.S with bits of p3 run their body only when it
                // returns true; otherwise they call composer.V() instead.
                if (composer.S(i and 1, (i and 0x11) != 16)) {
                    val sort = (state.value as PhotoCompressorState).order
                    val selectChanged = composer.h(viewModel)
                    var onSelect = composer.P()
                    // The select callback is rebuilt only when composer.h reports that viewModel
                    // changed or the slot is still empty, so repeated calls reuse one
                    // ViewModelActionDispatcher instance.
                    if (selectChanged || onSelect === empty) {
                        onSelect = ViewModelActionDispatcher(viewModel, 27)
                        composer.l0(onSelect)
                    }
                    val applyChanged = composer.h(viewModel)
                    var onApply = composer.P()
                    // The apply callback uses a separate cache slot with its own change check,
                    // also keyed on viewModel.
                    if (applyChanged || onApply === empty) {
                        onApply = CompressorAction(viewModel, 4)
                        composer.l0(onApply)
                    }
                    // The sort order is read from the captured state each time, while both
                    // callbacks come from the cache.
                    SortActionLists.SortSheet(sort, onSelect as Function1<*, *>, onApply as Function0<*>, composer, 0)
                } else {
                    composer.V()
                }
                Unit
            }
            3 -> {
                val model = firstCapture as SmartScanningModel
                val onSort = secondCapture as Function0<*>
                val composer = p2 as e1.s_2
                val i = p3 as Int
                // Builds a column holding a header, then a row with a list label and a clickable
                // sort label.
                if (composer.S(i and 1, (i and 0x11) != 16)) {
                    val modifier = e0.p1_2.c(modifierCompanion, 1.0F)
                    val columnPolicy = e0.t_2.a(e0.h_2.c, s1.c_2.m, composer, 0)
                    val id = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materializedModifier = s1.a_2.c(composer, modifier)
                    val nodeConstructor = r2.f_2.b
                    // Each composer.e0() starts a node that is created with k(nodeConstructor)
                    // when the composer.S field is true, or reused through o0() otherwise. It is
                    // closed by one of the two composer.p(true) calls at the end of this branch.
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = r2.f_2.e
                    // The measure policy, local map, key hash and modifier are applied in the same
                    // order for both nested nodes here and for both nodes in branch 8.
                    e1.j.z(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = r2.f_2.d
                    e1.j.z(composer, localMap, setLocalMap)
                    val setKeyHash = r2.f_2.f
                    e1.j.t(composer, id, setKeyHash)
                    val applyKeyHash = r2.f_2.g
                    e1.j.w(composer, applyKeyHash)
                    val setModifier = r2.f_2.c
                    e1.j.z(composer, materializedModifier, setModifier)
                    // The header receives a content lambda wrapped with a fixed integer key and
                    // the same model.
                    SectionHeader.Header(model, m1.i_2.c(1096626027, ComposeLambdaDispatcher(model, 9), composer),
                                composer, 48)
                    val fillMaxWidth = e0.p1_2.c(modifierCompanion, 1.0F)
                    // The row node repeats the column's setup steps but applies its key hash
                    // through one t1.a_2.p call instead of separate t and w calls.
                    val rowPolicy = e0.k1_2.a(e0.h_2.g, s1.c_2.k, composer, 54)
                    val rowId = java.lang.Long.hashCode(composer.T)
                    val rowLocalMap = composer.l()
                    val rowModifier = s1.a_2.c(composer, fillMaxWidth)
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.o0()
                    }
                    e1.j.z(composer, rowPolicy, setMeasurePolicy)
                    e1.j.z(composer, rowLocalMap, setLocalMap)
                    t1.a_2.p(rowId, composer, setKeyHash, composer, applyKeyHash)
                    e1.j.z(composer, rowModifier, setModifier)
                    // Label text comes from the cleaner_list string resource in Inter Medium, with
                    // start padding of scaledDp(12).
                    AppText(vi.a_2.j(composer, R.string.cleaner_list),
                                0, 0L, false,
                                null, 0,
                                pf.g0_2.e(sw.c_2.h(R.font.inter_medium, null, 14)),
                                0, null, 0.0, 0,
                                e0.b_2.v(modifierCompanion,
                                            DimensionTokens.scaledDp(12), 0.0F,
                                            0.0F, 0.0F, 14), composer, 0, 0, 1982)
                    val string = vi.a_2.j(composer, R.string.sort_by)
                    val font = pf.g0_2.e(sw.c_2.h(R.font.inter_medium, null, 14))
                    val colorPrimary = ColorPalette.primary
                    val labelModifier = e0.b_2.v(modifierCompanion, 0.0F,
                                0.0F, DimensionTokens.scaledDp(12), 0.0F,
                                11)
                    val clickScale = 1f
                    // The click callback is keyed on onSort, so passing a different lambda
                    // rebuilds the ActionRunner wrapper, while the same lambda keeps the cached
                    // one.
                    val sortChanged = composer.f(onSort)
                    var onClick = composer.P()
                    if (sortChanged || onClick === empty) {
                        onClick = ActionRunner(5, onSort)
                        composer.l0(onClick)
                    }
                    // Padding is applied before the clickable, so the end padding of scaledDp(12)
                    // lies inside the touch area.
                    val clickModifier = rippleClickable(labelModifier, 0, 0L, clickScale, 0L,
                                onClick as Function0<*>, 11)
                    AppText(string, 0, colorPrimary, false,
                                null, 0, font, 0, n3.l_2.c, 0.0,
                                0, clickModifier, composer, 100663296, 0, 1722)
                    // Two closing calls, first for the row and then for the column, matching the
                    // two e0() calls above.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            // Returns the offset the pager should settle to, chosen from lowerBoundOffset and
            // upperBoundOffset.
            4 -> {
                val pagerState = firstCapture as k0.x_2
                val layoutDirection = secondCapture as o3.m_2
                val velocity = p1 as Float
                val lowerBoundOffset = p2 as Float
                val upperBoundOffset = p3 as Float
                // Starts from DimensionTokens.isSwipeForward for this velocity, and the
                // right-to-left check below may flip it.
                var isForward = DimensionTokens.isSwipeForward(pagerState, velocity)
                // Horizontal pages in a right-to-left layout move the other way
                if (pagerState.l().e != a0.c2_2.Vertical && layoutDirection != o3.m_2.Ltr) {
                    isForward = !isForward
                }
                val pageSize = pagerState.l().b
                // A page size of zero would make the division meaningless, so the offset is taken
                // as 0 in that case. For example, a raw offset of 270 with page size 100 gives
                // 2.7.
                val pageOffset = if (pageSize == 0) 0.0F
                            else (DimensionTokens.pageOffset(pagerState) / pageSize).toFloat()
                // Keeps only the part past a whole page, e.g. 2.7 gives 0.7 and -1.3 gives -0.3.
                // Later checks use its absolute value.
                val fraction = pageOffset - pageOffset.toInt()
                val density = pagerState.q
                // 0: settle by position, 1: fling forward, 2: fling backward
                var direction = 0
                // Speeds below the threshold from density.a0(b0.k_2.a) leave direction at 0.
                // Positive faster velocities pick the upper bound and negative ones pick the lower
                // bound.
                if (!(Math.abs(velocity) < density.a0(b0.k_2.a))) {
                    direction = if (velocity > 0.0F) 1 else 2
                }
                var target = 0.0F
                if (direction == 0) {
                    // With a fraction of 0.7, for example, the first test holds, so a forward
                    // swipe yields useLower false and settles on upperBoundOffset.
                    val useLower = if (Math.abs(fraction) > 0.5F) {
                        !isForward
                    } else if (Math.abs(pageOffset) >= Math.abs(Math.min(pagerState.q.a0(k0.z_2.a),
                                    pagerState.n() / 2.0F) / pagerState.n())) {
                        isForward
                    } else {
                        // In the remaining case, whichever bound has the smaller absolute value
                        // wins. For example, bounds -40 and 60 pick -40.
                        Math.abs(lowerBoundOffset) < Math.abs(upperBoundOffset)
                    }
                    target = if (useLower) lowerBoundOffset else upperBoundOffset
                } else if (direction != 1) {
                    if (direction == 2) {
                        target = lowerBoundOffset
                    }
                } else {
                    target = upperBoundOffset
                }
                // The chosen offset is returned as-is, with no clamping.
                target
            }
            5 -> {
                val onClick = firstCapture as Function0<*>
                val content = secondCapture as ButtonContent
                val composer = p2 as e1.s_2
                val clickChanged = composer.f(onClick)
                var clickAction = composer.P()
                if (clickChanged || clickAction === empty) {
                    // The click wrapper is cached and keyed on onClick, the same way as in branch
                    // 3.
                    clickAction = ActionRunner(8, onClick)
                    composer.l0(clickAction)
                }
                // Passes the cached click action, a size of scaledDp(30), and content built from
                // the captured ButtonContent under a fixed integer key.
                b1.i2_2.c(clickAction as Function0<*>,
                            e0.p1_2.i(modifierCompanion,
                                        DimensionTokens.scaledDp(30)),
                            false, null, null,
                            m1.i_2.c(-1779466660, LambdaDispatcher(content, 24),
                                        composer), composer, 1572864, 60)
                Unit
            }
            // Applies a typeface span, resolved from the span style, to the range start to end in
            // the captured Spannable.
            6 -> {
                val spannable = firstCapture as Spannable
                val holder = secondCapture as AdsLambda
                val spanStyle = p1 as c3.g0_2
                val start = p2 as Int
                val end = p3 as Int
                val family = spanStyle.f
                // Null style fields fall back to defaults: g3.t_2.e for weight, 0 for style and
                // 65535 for synthesis.
                val weight = spanStyle.c ?: g3.t_2.e
                val style = spanStyle.d?.a ?: 0
                val synthesis = spanStyle.e?.a ?: 65535
                val paragraph = holder.target as k3.c_2
                val resolved = (paragraph.e as g3.k_2).b(family, weight, style, synthesis)
                val typeface: Typeface
                // When the resolved value is not a g3.e0_2, it is wrapped together with the
                // paragraph's previous j_2 value. The wrapper is stored back on the paragraph and
                // its d field supplies the typeface.
                if (resolved !is g3.e0_2) {
                    val previous = paragraph.j_2
                    val tracker = je.f_2(resolved, previous)
                    paragraph.j_2 = tracker
                    typeface = tracker.d as Typeface
                } else {
                    typeface = resolved.a as Typeface
                }
                // The span is created from the typeface, and the range and flags are passed
                // straight to Spannable.setSpan.
                spannable.setSpan(f3.b_2(typeface, 1), start, end, 33)
                Unit
            }
            // Returns a modifier that attaches a pointer input handler keyed on the captured key.
            7 -> {
                val onChange = firstCapture as Function1<*, *>
                val key = secondCapture as c0.i_2
                val composer = p2 as e1.s_2
                // The keyed a0 call is matched by composer.p(false) before this branch returns its
                // modifier.
                composer.a0(-102778667)
                var cachedScope = composer.P()
                // The coroutine scope and the state holder are each created only when their slot
                // is empty, and are never rebuilt afterwards.
                if (cachedScope === empty) {
                    cachedScope = e1.j.p(kotlin.coroutines.h_2.a, composer)
                    composer.l0(cachedScope)
                }
                val coroutineScope = cachedScope as zu.d0_2
                var cachedState = composer.P()
                if (cachedState === empty) {
                    cachedState = androidx.compose.runtime.d_2.j(null)
                    composer.l0(cachedState)
                }
                val state = cachedState as e1.b1_2
                // Passes onChange through d_2.m, and that result is what the handler receives,
                // rather than the raw capture.
                val latestOnChange = androidx.compose.runtime.d_2.m(onChange, composer)
                val keyChanged = composer.f(key)
                var disposeAction = composer.P()
                // Rebuilt whenever the key changes. The StateDispatcher built from the state and
                // the key is then handed to e1.j.d together with the key.
                if (keyChanged || disposeAction === empty) {
                    disposeAction = StateDispatcher(28, state, key)
                    composer.l0(disposeAction)
                }
                e1.j.d(key, disposeAction as Function1<*, *>, composer)
                // Uses the non-short-circuit or, so all three change checks run on every call.
                val handlerChanged = composer.h(coroutineScope) or composer.f(key) or composer.f(latestOnChange)
                var handler = composer.P()
                if (handlerChanged || handler === empty) {
                    handler = PointerInputHandler(coroutineScope, state, key, latestOnChange)
                    composer.l0(handler)
                }
                val modifier = l2.g0_2.a(modifierCompanion, key, handler as PointerInputEventHandler)
                // Matches the a0 call at the top of this branch.
                composer.p(false)
                modifier
            }
            8 -> {
                val onCardClick = firstCapture as Function0<*>
                val title = secondCapture as String
                val composer = p2 as e1.s_2
                val i = p3 as Int
                // Draws a full-width clickable box whose centered label shows the captured title.
                if (composer.S(i and 1, (i and 0x11) != 16)) {
                    // Chains the two size modifiers on top of modifierCompanion before the click
                    // modifier is added.
                    val modifier = e0.p1_2.p(modifierCompanion).then(e0.p1_2.b)
                    val contentColor = ColorPalette.content
                    val clickChanged = composer.f(onCardClick)
                    var onClick = composer.P()
                    if (clickChanged || onClick === empty) {
                        onClick = CardClickAction(14, onCardClick)
                        composer.l0(onClick)
                    }
                    val clickModifier = rippleClickable(modifier, 8, contentColor, 0.0F, 0L,
                                onClick as Function0<*>, 12)
                    val boxPolicy = e0.n_2.d(s1.c_2.e, false)
                    val id = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materializedModifier = s1.a_2.c(composer, clickModifier)
                    val nodeConstructor = r2.f_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = r2.f_2.e
                    e1.j.z(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = r2.f_2.d
                    e1.j.z(composer, localMap, setLocalMap)
                    val setKeyHash = r2.f_2.f
                    e1.j.t(composer, id, setKeyHash)
                    val applyKeyHash = r2.f_2.g
                    e1.j.w(composer, applyKeyHash)
                    val setModifier = r2.f_2.c
                    e1.j.z(composer, materializedModifier, setModifier)
                    // Short titles get larger horizontal padding: "Photos" (6 characters) gives
                    // scaledDp(25), while "Duplicates" gives scaledDp(20).
                    val labelModifier = e0.b_2.t(modifierCompanion,
                                DimensionTokens.scaledDp(if (title.length <= 6) 25 else 20, 0, composer), 0.0F, 2)
                    val labelPolicy = e0.n_2.d(s1.c_2.a, false)
                    val labelId = java.lang.Long.hashCode(composer.T)
                    val labelLocalMap = composer.l()
                    val labelMaterializedModifier = s1.a_2.c(composer, labelModifier)
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.o0()
                    }
                    e1.j.z(composer, labelPolicy, setMeasurePolicy)
                    e1.j.z(composer, labelLocalMap, setLocalMap)
                    t1.a_2.p(labelId, composer, setKeyHash, composer, applyKeyHash)
                    e1.j.z(composer, labelMaterializedModifier, setModifier)
                    UiComponents.plainText(0, 0, contentColor, composer, null, title, null)
                    // Closes the inner label box and then the outer clickable box.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            // Shows a permission-required message whose button runs an OpenSettingsAction built
            // from the captured launcher and onDone.
            9 -> {
                val launcher = firstCapture as e.m_2
                val onDone = secondCapture as Function0<*>
                val composer = p2 as e1.s_2
                val i = p3 as Int
                if (composer.S(i and 1, (i and 0x11) != 16)) {
                    // The action is rebuilt when either the launcher or the onDone callback
                    // reports a change.
                    val actionChanged = composer.h(launcher) or composer.f(onDone)
                    var action = composer.P()
                    if (actionChanged || action === empty) {
                        action = OpenSettingsAction(launcher, onDone, 2)
                        composer.l0(action)
                    }
                    CleanerScreens.ActionMessage(action as Function0<*>, R.string.permission_required,
                                R.drawable.ic_permission, null, composer, 0, 8)
                } else {
                    composer.V()
                }
                Unit
            }
            // Keeps one z.e_2 instance across calls, refills it from the captured content lambda,
            // then renders it with the captured colors.
            10 -> {
                val composableContent = firstCapture as Function1<Any?, Any?>
                val menuColors = secondCapture as z.c_2
                val composer = p2 as e1.s_2
                val i = p3 as Int
                if (composer.S(i and 1, (i and 0x11) != 16)) {
                    var registry = composer.P()
                    if (registry === empty) {
                        registry = z.e_2()
                        composer.l0(registry)
                    }
                    val scope = registry as z.e_2
                    // Clearing first means entries added on the previous call do not stay in the
                    // list when the content lambda adds them again.
                    scope.a.clear()
                    composableContent.invoke(scope)
                    scope.a(menuColors, composer, 0)
                } else {
                    composer.V()
                }
                Unit
            }
            else -> {
                // Returns a modifier produced by the captured factory, fed with a lambda that
                // reads an animated offset.
                val offsetProvider = firstCapture as Function0<*>
                val modifierFactory = secondCapture as Function1<Any?, Any?>
                val composer = p2 as e1.s_2
                // This keyed a0 call is matched by composer.p(false) just before the modifier is
                // returned.
                composer.a0(759876635)
                var cachedTarget = composer.P()
                if (cachedTarget === empty) {
                    cachedTarget = androidx.compose.runtime.d_2.e(offsetProvider)
                    composer.l0(cachedTarget)
                }
                val targetOffset = cachedTarget as e1.x2_2
                var cachedAnimatable = composer.P()
                // The animatable starts at the a field of the target's value when it is first
                // created. Later calls reuse it, so the starting value is not reset.
                if (cachedAnimatable === empty) {
                    val initial = (targetOffset.value as y1.b_2).a
                    cachedAnimatable = w.b_2(y1.b_2(initial), z0.f0_2.b, y1.b_2(z0.f0_2.c), 8)
                    composer.l0(cachedAnimatable)
                }
                val animatable = cachedAnimatable as w.b_2
                val animatableChanged = composer.h(animatable)
                var effect = composer.P()
                // The SuspendTask, holding both the target state and the animatable, is recreated
                // only when composer.h reports that the animatable changed.
                if (animatableChanged || effect === empty) {
                    effect = SuspendTask(targetOffset, animatable, null, 19)
                    composer.l0(effect)
                }
                // Passes Unit as the key, so this key does not change between calls.
                e1.j.f(composer, Unit, effect as Function2<*, *, *>)
                val animationState = animatable.c
                val stateChanged = composer.f(animationState)
                var valueLambda = composer.P()
                // The value lambda reads the animatable's c field and is rebuilt when that object
                // reports a change.
                if (stateChanged || valueLambda === empty) {
                    valueLambda = StateValueLambda(animationState, 5)
                    composer.l0(valueLambda)
                }
                // The factory's result is cast to s1.q_2, so a factory returning any other type
                // fails here.
                val modifier = modifierFactory.invoke(valueLambda as Function0<*>) as s1.q_2
                composer.p(false)
                modifier
            }
        }
    }
}
