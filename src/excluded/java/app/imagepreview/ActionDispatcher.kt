/*
 * Turns one callable type into many small callbacks. The constructor's opcode picks a branch of
 * invoke, and each branch casts the two captured values and the argument to the types it expects,
 * then does one job. The jobs include image-preview, cleanup, permission, splash and monetization
 * steps, font resolution with a shared typeface cache, grid line measurement and placement, ad
 * placement lookup and link style merging. The class keeps no state of its own. All shared state
 * lives in the captured objects, so a dispatcher is only valid when its captured values match the
 * types its opcode's branch casts to.
 */
package app.imagepreview

import app.tasks.u1_2
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.ads.inline.InlineAdShowComponent
import app.ads.placement.InlinePlacement
import app.callback.ResultCallback
import app.cleanup.CleanupTask
import app.cleanup.CleanupViewModel
import app.ui2.AppLogger
import app.common.EffectDisposer
import app.common.PreviewAction
import app.event.IdleEvent
import app.analytics.ListItemGetter
import app.monetization.MonetizationHandler
import app.monetization.status.MonetizationDisabled
import app.monetization.status.MonetizationEnabled
import app.navigation.NavigationItem
import app.options.OptionItem
import app.permission.PermissionStatus
import app.permission.PermissionType
import app.permission.request.PermissionViewModel
import app.search.presentation.search.AppWebViewClient
import app.usage.SearchViewModel
import app.speedtest.SpeedTestBackAction
import speedtest.SpeedTestState
import app.navigation2.SplashViewModel
import app.splash.task.SplashAdDoneTask
import app.ui.grid.ItemContentType
import app.ui.header.HeaderItemContent
import app.ui.item.ItemContent
import app.ui.layer.LayerAnimation
import app.ui.layer.LayerAnimationBlock
import app.util.checkPermissionStatus
import app.codec.g0_2
import app.codec.n_2
import com.lanrinor.cleaner.junk.phonecleaner.app.framework.utils.speedtest.SuperGaugeView
import com.mobile.monetization.ui.exceptions.AdPlacementNotAllowedException
import com.mobile.monetization.ui.exceptions.AdPlacementNotFoundException
import com.mobile.monetization.ui.placement.models.FullScreenPlacementModel
import com.mobile.monetization.ui.placement.models.abs.InlinePlacementModel
import e1.n2
import e1.p2_2
import g3.c0_2
import g3.d0_2
import g3.e0_2
import g3.k_2
import g3.m_2
import g3.t_2
import g3.v_2
import g3.y_2
import g3.z_2
import i0.x0_2
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o0.k1_2
import o0.m0_2
import o0.n0_2
import o0.q0_2
import app.ui.lambdas.e1_2
import app.ui.lambdas.f1_2
import r2.h0_2
import t.r_2

/**
 * Runs one of several callbacks, chosen by [opcode], over the two captured values.
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(
    val opcode: Int,
    val captured0: Any?,
    val captured1: Any?,
) : Function1<Any?, Any?> {

    /**
     * Binds opcode 25, which calls onResult with the Boolean argument and then clears state to
     * null.
     */
    constructor(state: MutableState<*>, onResult: Function1<*, *>) : this(25, state, onResult)

    /**
     * Binds opcode 29, which has no explicit branch and is handled by the final else branch that
     * merges link styles. The range becomes captured0 and the interactions holder becomes
     * captured1.
     */
    constructor(scope: k1_2, range: c3.e_2, interactions: n0_2) : this(29, range, interactions)

    /**
     * Each branch casts its inputs unchecked, so a wrong captured value or argument type throws
     * ClassCastException at the cast. Any opcode outside 0 to 28 falls into the else branch, which
     * assumes link-style types. A new opcode therefore needs its own branch above the else.
     * Branches return Unit, null or a built object, depending on what the caller of that callback
     * expects.
     */
    override fun invoke(p0: Any?): Any? =
        when (this.opcode) {
            0 -> {
                val viewModel = captured0 as ImagePreviewViewModel
                val navigate = captured1 as Function1<String, Unit>
                val action = p0 as PreviewAction
                // Only enum ordinals 0, 1 and 2 are handled. The first two just dismiss the sheet,
                // while 2 also starts compression and moves to the compressor screen.
                when (action.ordinal) {
                    0 -> viewModel.dismissSheet()
                    1 -> viewModel.dismissSheet()
                    2 -> {
                        // The task is launched on viewModelScope, so it is cancelled with the view
                        // model. Its last argument selects mode 1 of ImagePreviewTask.
                        viewModel.viewModelScope.launch(block = ImagePreviewTask(viewModel, null, 1))
                        viewModel.dismissSheet()
                        viewModel.clearSelection()
                        // Navigation comes last, after the sheet is dismissed and the selection
                        // cleared.
                        navigate("GoCompressorImageScreen")
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            1 -> {
                val viewModel = captured0 as ImagePreviewViewModel
                val state = captured1 as MutableState<CompressImageState>
                // The Boolean argument is only type-checked; the decision depends on the captured
                // compress state instead.
                p0 as Boolean
                // Already-compressed state runs ImagePreviewTask mode 0 and otherwise mode 2. Both
                // run on Dispatchers.IO so file work stays off the main thread.
                if (state.value.isCompressed) {
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = ImagePreviewTask(viewModel, null, 0))
                } else {
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = ImagePreviewTask(viewModel, null, 2))
                }
                Unit
            }
            2 -> {
                val viewModel = captured0 as ImagePreviewViewModel
                val onFinished = captured1 as ResultCallback
                p0 as Boolean
                // The progress dialog is hidden before onFinished runs, so the callback sees the
                // dialog already closed.
                viewModel.progressDialog.setVisible(false)
                onFinished.invoke()
                Unit
            }
            3 -> {
                val context = captured0 as Context
                val viewModel = captured1 as SearchViewModel
                // The factory's own context argument is cast but not used; the WebView is built
                // from the captured context.
                p0 as Context
                WebView(context).apply {
                    webViewClient = AppWebViewClient(viewModel)
                }
            }
            4 -> {
                // Resolves a typeface for a font request. Families of type m_2 go through weight
                // matching and the typeface cache. Every other family, or a null result, falls
                // back to the resolver's platform typefaces further down.
                val resolver = captured0 as k_2
                val request = captured1 as c0_2
                val onAsyncCompletion = p0 as Function1<Any?, Unit>
                val adapter = resolver.d
                val fontLoader = resolver.a
                val createDefaultTypeface = resolver.f
                val family = request.a
                var result: Any?
                if (family !is m_2) {
                    result = null
                } else {
                    var fonts: List<*> = family.c
                    val weight = request.b_4
                    val style = request.c
                    // First pass keeps fonts whose weight equals the requested one. It does so
                    // only when the requested style is 0, so any other style leaves this list
                    // empty.
                    var matched = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if ((font as z_2).b_4 == weight && style == 0) {
                            matched.add(font)
                        }
                    }
                    if (matched.isEmpty()) {
                        // This second pass keeps every font when style is 0 and none otherwise. It
                        // replaces the font list only when it is non-empty, so an empty result
                        // keeps the full list for the weight search.
                        val styleMatched = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i] as z_2
                            if (style == 0) {
                                styleMatched.add(font)
                            }
                        }
                        if (styleMatched.isNotEmpty()) {
                            fonts = styleMatched
                        }
                        // Pick the available weight closest to the requested one.
                        val target = weight.a
                        // Requests that compare below t_2.b prefer the closest lighter weight.
                        // Example: fonts at 300, 500 and 700 with a request for 400 give below 300
                        // and above 500, so 300 is chosen.
                        if (weight.a(t_2.b) < 0) {
                            var below: t_2? = null
                            var above: t_2? = null
                            // Tracks the heaviest weight under the target and the lightest weight
                            // over it. An exact match sets both and stops the scan early.
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as z_2).b_4
                                val value = candidate.a
                                if (value < target) {
                                    if (below == null || value > below.a) {
                                        below = candidate
                                    }
                                } else {
                                    if (value <= target) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || value < above.a) {
                                        above = candidate
                                    }
                                }
                            }
                            // With no lighter candidate, the closest heavier one is used. If the
                            // list has no fonts at all, below stays null and nothing matches.
                            if (below == null) {
                                below = above
                            }
                            // Collects every font carrying the chosen weight, so several files of
                            // the same weight can all match.
                            matched = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as z_2).b_4 == below) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val medium = t_2.c
                            // Requests heavier than medium prefer the closest heavier weight.
                            // Example: fonts at 500 and 700 with a request for 600 give above 700,
                            // which wins over 500.
                            if (weight.a(medium) > 0) {
                                var below: t_2? = null
                                var above: t_2? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as z_2).b_4
                                    val value = candidate.a
                                    if (value < target) {
                                        if (below == null || value > below.a) {
                                            below = candidate
                                        }
                                    } else {
                                        if (value <= target) {
                                            below = candidate
                                            above = below
                                            break
                                        }
                                        if (above == null || value < above.a) {
                                            above = candidate
                                        }
                                    }
                                }
                                // A heavier candidate overrides the lighter one; the lighter one
                                // is used only when nothing heavier exists.
                                if (above != null) {
                                    below = above
                                }
                                matched = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as z_2).b_4 == below) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // Requests between those two bands first search only fonts at or
                                // below medium, again preferring the closest heavier candidate.
                                var below: t_2? = null
                                var above: t_2? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as z_2).b_4
                                    // Fonts heavier than medium are skipped in this pass, so a
                                    // request can miss even though heavier fonts exist.
                                    if (candidate.a <= medium.a) {
                                        val value = candidate.a
                                        if (value < target) {
                                            if (below == null || value > below.a) {
                                                below = candidate
                                            }
                                        } else {
                                            if (value <= target) {
                                                below = candidate
                                                above = below
                                                break
                                            }
                                            if (above == null || value < above.a) {
                                                above = candidate
                                            }
                                        }
                                    }
                                }
                                if (above != null) {
                                    below = above
                                }
                                matched = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as z_2).b_4 == below) {
                                        matched.add(font)
                                    }
                                }
                                // When nothing at or below medium matched, the search is repeated
                                // over fonts at or above t_2.c, again preferring the nearest
                                // heavier weight.
                                if (matched.isEmpty()) {
                                    val lowerBound = t_2.c
                                    var lower: t_2? = null
                                    var upper: t_2? = null
                                    for (i in 0 until fonts.size) {
                                        val candidate = (fonts[i] as z_2).b_4
                                        // lowerBound is read from the same field as medium. The
                                        // null test lets every font through only if that field is
                                        // null.
                                        if (lowerBound == null || candidate.a >= lowerBound.a) {
                                            val value = candidate.a
                                            if (value < target) {
                                                if (lower == null || value > lower.a) {
                                                    lower = candidate
                                                }
                                            } else {
                                                if (value <= target) {
                                                    lower = candidate
                                                    upper = lower
                                                    break
                                                }
                                                if (upper == null || value < upper.a) {
                                                    upper = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (upper != null) {
                                        lower = upper
                                    }
                                    matched = ArrayList(fonts.size)
                                    for (i in 0 until fonts.size) {
                                        val font = fonts[i]
                                        if ((font as z_2).b_4 == lower) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The cache is shared by every resolution through this adapter. Both of its
                    // maps are read and written only inside the same synchronized lock.
                    val cache = adapter.a
                    val pair: Pair<List<*>?, Any?>
                    // Only the first matched font is loaded. When nothing matched, the default
                    // typeface factory is used for the request.
                    if (matched.size > 0) {
                        val font = matched[0] as z_2
                        // The first map holds loaded typefaces and the second holds wrappers for
                        // fonts that loaded as null. A hit in either map skips loading again.
                        val cached = synchronized(cache.d as yj.e_2) {
                            val key = g3.f_2(font)
                            (cache.b_4 as r_2).get(key) as g3.e_2?
                                ?: (cache.c as t.g0_2).g(key) as g3.e_2?
                        }
                        val typeface: Any?
                        if (cached != null) {
                            // A hit from the second map wraps null, so typeface stays null here
                            // and the default typeface is used.
                            typeface = cached.a
                        } else {
                            // An exception from the font loader is not passed on. The request gets
                            // the default typeface instead, and that typeface is what gets cached
                            // for this font.
                            typeface = try {
                                fontLoader.e(font)
                            } catch (e: Exception) {
                                createDefaultTypeface.invoke(request)
                            }
                            val key = g3.f_2(font)
                            synchronized(cache.d as yj.e_2) {
                                // A null load is recorded in the second map, so later requests for
                                // this font do not retry the loader.
                                if (typeface == null) {
                                    (cache.c as t.g0_2).m(key, g3.e_2(null))
                                } else {
                                    (cache.b_4 as r_2).put(key, g3.e_2(typeface))
                                }
                            }
                        }
                        // A null typeface, from the cache or from the loader, is replaced by the
                        // default typeface for the request.
                        val loaded = typeface ?: createDefaultTypeface.invoke(request)
                        pair = null to t9.f_2.K(request.d, loaded, font, request.b_4, request.c)
                    } else {
                        pair = null to createDefaultTypeface.invoke(request)
                    }
                    val asyncFonts = pair.component1()
                    val immediate = pair.component2()
                    result = if (asyncFonts == null) {
                        e0_2(immediate, true)
                    } else {
                        val loader = g3.d_2(asyncFonts, immediate, request, adapter.a, onAsyncCompletion, fontLoader)
                        adapter.b.launch(start = CoroutineStart.UNDISPATCHED, block = u1_2(loader, null, 14))
                        d0_2(loader)
                    }
                }
                // Fallback for non-m_2 families. A null family or a g_2 family uses the typefaces
                // chosen by weight and style, a v_2 family uses the family-aware lookup, and any
                // other type ends in an IllegalStateException.
                if (result == null) {
                    val typefaces = resolver.e.b as y_2
                    val fontFamily = request.a
                    val style = request.c
                    val weight = request.b_4
                    val immutable: e0_2? = if (fontFamily != null && fontFamily !is g3.g_2) {
                        if (fontFamily !is v_2) {
                            null
                        } else {
                            e0_2(typefaces.d(fontFamily, weight, style), true)
                        }
                    } else {
                        e0_2(typefaces.a(weight, style), true)
                    }
                    if (immutable == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = immutable
                }
                result
            }
            5 -> {
                val cache = captured0 as t9.e_2
                val request = captured1 as c0_2
                val result = p0 as g3.f0_2
                // Writes to the result cache happen under the cache lock. A successful result,
                // where a() returns true, is stored under its request, and any other result
                // removes that request's entry so it is resolved again.
                synchronized(cache.a_4 as yj.e_2) {
                    if (result.a()) {
                        (cache.b as r_2).put(request, result)
                    } else {
                        (cache.b as r_2).remove(request)
                    }
                }
                Unit
            }
            6 -> {
                val current = captured0 as NavigationItem
                val navController = captured1 as b8.x_2
                val item = p0 as NavigationItem
                // Identity comparison skips navigation when the tapped item is already the current
                // one.
                if (current !== item) {
                    val entry = navController.b_4.f.s() as b8.e_2?
                    if (entry != null) {
                        val lifecycle = entry.h.n as androidx.lifecycle.x_2?
                        if (lifecycle != null) {
                            val state = lifecycle.d
                            // Navigation happens only when the current back-stack entry's
                            // lifecycle is at least CREATED. With no entry, or a null lifecycle or
                            // state, the tap does nothing.
                            if (state != null && state.isAtLeast(Lifecycle.State.CREATED)) {
                                navController.b(item.route, g0.h_2(5))
                            }
                        }
                    }
                }
                Unit
            }
            7 -> {
                val spanProvider = captured0 as h0.r_2
                val lineProvider = captured1 as h0.j
                // Gets the first item index and the span widths of the grid line at the given line
                // number.
                val line = spanProvider.c(p0 as Int)
                var index = line.a
                val spans = line.b
                val result = ArrayList<Any?>(spans.size)
                var startSpan = 0
                // startSpan accumulates the widths so each item gets constraints for its own
                // column range. Example: spans [2, 1] starting at item 7 give item 7 at span 0
                // width 2 and item 8 at span 2 width 1.
                for (i in 0 until spans.size) {
                    val span = (spans[i] as h0.b_2).a.toInt()
                    val constraints = lineProvider.a(startSpan, span)
                    result.add(index to o3.a_2(constraints))
                    index++
                    startSpan += span
                }
                result
            }
            8 -> {
                val lineProvider = captured0 as h0.j
                val itemProvider = captured1 as h0.i_2
                val index = p0 as Int
                val spanProvider = lineProvider.e
                // A single item is measured with constraints covering its full span, starting at
                // span 0.
                val span = spanProvider.g(index)
                itemProvider.n(index, lineProvider.a(0, span), 0, span, itemProvider.d)
            }
            9 -> {
                val placeable = captured0 as f1_2
                val animation = captured1 as LayerAnimation
                val scope = p0 as e1_2
                // Places the content at offset zero, with a layer block built from the captured
                // animation.
                e1_2.t(scope, placeable, 0, 0, LayerAnimationBlock(animation, 0), 4)
                Unit
            }
            10 -> {
                val holder = captured0 as i0.c_2
                val waiter = captured1 as i0.d_2
                p0 as a3.e_2
                // Calls b() on the held handle and P(Unit) on the pending waiter, then clears both
                // fields. A second call finds them null and does nothing.
                val handle = holder.a
                handle?.b()
                holder.a = null
                val pending = waiter.b
                pending?.P(Unit)
                waiter.b = null
                Unit
            }
            11 -> {
                val stateHolder = captured0 as x0_2
                val key = captured1
                p0 as e1.j0_2
                // Registers the key with the holder, then returns a disposer bound to the same
                // holder and key.
                stateHolder.c.i(key)
                EffectDisposer(4, stateHolder, key)
            }
            12 -> {
                val registry = captured0 as p1.e_2
                val wrapped = captured1 as p1.b_2
                val restored = p0 as Map<*, *>
                // Builds the holder from the registry, the restored map and the wrapped value.
                x0_2(registry, restored, wrapped)
            }
            13 -> {
                val viewModel = captured0 as CleanupViewModel
                val onFinished = captured1 as ResultCallback
                p0 as Boolean
                // Cleanup runs on Dispatchers.IO. The event is reset to IdleEvent right away so it
                // is not handled twice. StateFlow.update applies the copy atomically even with
                // concurrent writers.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = CleanupTask(1, viewModel, null))
                viewModel.store.uiState.update { it.copy(event = IdleEvent()) }
                onFinished.invoke()
                Unit
            }
            14 -> {
                val context = captured0 as Context
                val viewModel = captured1 as PermissionViewModel
                p0 as ActivityResult
                // The activity result is ignored and the usage-access permission is checked
                // directly. Only a granted status is reported; a denial makes no call.
                val status = checkPermissionStatus(context, PermissionType.USAGE_ACCESS)
                val granted = PermissionStatus.GRANTED
                if (status == granted) {
                    viewModel.onPermissionResult(granted)
                }
                Unit
            }
            15 -> {
                val getter = captured0 as ListItemGetter
                val onClick = captured1 as Function0<Unit>
                val scope = p0 as j0.d_2
                // Emits one header item, then up to four list items. A shorter list emits all its
                // items and an empty one emits none after the header.
                val header = m1.d_2(1290769984, HeaderItemContent(3, getter, onClick), true)
                scope.d(1, null, g0.h_2(0), null, m1.d_2(1062451479, g0.i_2(header, 1), true))
                val items = getter.items.take(4)
                scope.d(items.size, null, ItemContentType(items, 12), null, m1.d_2(-1466459515, ItemContent(items, 1), true))
                Unit
            }
            16 -> {
                val state = captured0 as State<*>
                val placeables = captured1 as ArrayList<*>
                val scope = p0 as e1_2
                val placeAll = k0.o_2(0, placeables)
                // The scope flag is true only while placeAll runs and is reset right after.
                scope.a = true
                placeAll.invoke(scope)
                scope.a = false
                // Read the state so this block is re-run when it changes.
                state.value
                Unit
            }
            17 -> {
                val handler = captured0 as MonetizationHandler
                val onResult = captured1 as Function1<Boolean, Unit>
                val enabled = p0 as Boolean
                // The status is set before onResult runs, so the callback already sees the enabled
                // or disabled state.
                Log.d("MonetizationHandler", "initMonetization: $enabled")
                handler.state = if (enabled) MonetizationEnabled else MonetizationDisabled
                onResult.invoke(enabled)
                Unit
            }
            18 -> {
                val onBack = captured0 as SpeedTestBackAction
                val logger = captured1 as AppLogger
                p0 as Boolean
                // The back action runs before the click event is logged.
                onBack.invoke()
                logger.logEvent("internet_speed_test_back_clck")
                Unit
            }
            19 -> {
                val component = captured0 as InlineAdShowComponent
                val onError = captured1 as Function1<Exception, Unit>
                val key = p0 as String
                // A missing placement and a disabled one both report an exception through onError
                // and return null. Only an enabled model yields an InlinePlacement tagged with the
                // requested key.
                val model = component.placementConfig.placements[key] as InlinePlacementModel?
                if (model == null) {
                    val message = "No such placement for $key"
                    Log.d("MonetizationLib InlineAdShowComponent", message)
                    onError.invoke(AdPlacementNotFoundException("No such placement for $key"))
                    null
                } else if (!model.isEnabled) {
                    Log.d("MonetizationLib InlineAdShowComponent", "$key placement not allowed")
                    onError.invoke(AdPlacementNotAllowedException("${model.tag} placement not allowed No placement allowed"))
                    null
                } else {
                    Log.d("InlineAdShowComponent", "InlineAdShowComponent: setting current placement $model")
                    InlinePlacement(model, key)
                }
            }
            20 -> {
                val store = captured0 as lh.g_2
                val value = captured1 as String
                val target = p0 as f5.b_2
                // Writes the value into the target under the key lh.g_2.d, then passes the same
                // pair to the store. The branch returns null.
                target.d(lh.g_2.d, value)
                store.d(target, value)
                null
            }
            21 -> {
                val state = captured0 as SpeedTestState
                val onChange = captured1 as Function1<Any?, Unit>
                val context = p0 as Context
                val view = SuperGaugeView(context)
                // The gauge fills the parent's width and wraps its content height.
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                // Gauge changes are sent to the captured onChange through an adapter.
                view.callback = b5.a_2(1, onChange)
                view.setup(context, state.gaugeStyle, 2)
                view
            }
            22 -> {
                val timeout = captured0 as n2
                val isShown = captured1 as MutableState<Boolean>
                val model = p0 as FullScreenPlacementModel
                // The timeout is set from the placement before the shown flag turns true, so
                // observers of the flag see the timeout already in place.
                timeout.i(model.instantTimeoutSeconds)
                isShown.value = true
                Unit
            }
            23 -> {
                val logger = captured0 as AppLogger
                val viewModel = captured1 as SplashViewModel
                val adShown = p0 as Boolean
                Log.d("SplashScreenTAG", "SplashScreen: ad done $adShown")
                logger.logEvent("splash_scr_ad_done")
                Log.d("SplashViewModelTAG", "onSplashAdDone: adShown $adShown")
                // adShown is passed into SplashAdDoneTask, which runs in viewModelScope after the
                // splash event is logged.
                viewModel.viewModelScope.launch(block = SplashAdDoneTask(viewModel, adShown, null, 1))
                Unit
            }
            24 -> {
                // The new option is stored before onSelected runs, so the callback reads the
                // updated selection.
                val onSelected = captured0 as Function0<Unit>
                (captured1 as MutableState<OptionItem>).value = p0 as OptionItem
                onSelected.invoke()
                Unit
            }
            25 -> {
                val onResult = captured1 as Function1<Boolean, Unit>
                val pending = captured0 as MutableState<Any?>
                val result = p0 as Boolean
                // The callback runs before the pending state is cleared, so it can still read the
                // pending value.
                onResult.invoke(result)
                pending.value = null
                Unit
            }
            26 -> {
                val fieldState = captured0 as m0_2
                val path = captured1 as z1.o_2
                val drawScope = p0 as h0_2
                // Draws the normal content first, then draws the path on top only while either of
                // the two field flags is true.
                drawScope.a()
                if ((fieldState.s as p2_2).value as Boolean || (fieldState.t as p2_2).value as Boolean) {
                    b2.d_2.e(drawScope, path, 0L, 0L, 0.0f, null, 126)
                }
                Unit
            }
            27 -> {
                val measurables = captured0 as List<*>
                val policy = captured1 as b1.c4_2
                val scope = p0 as e1_2
                // A null placement list places nothing. For each pair, a null offset function
                // places the item at offset 0L, and otherwise the offset it returns is used.
                val placements = o0.j0_2.l(measurables, policy.b as Function0<*>)
                if (placements != null) {
                    for (i in 0 until placements.size) {
                        val pair = placements[i] as Pair<*, *>
                        val placeable = pair.component1() as f1_2
                        val offset = pair.component2() as Function0<*>?
                        e1_2.k(scope, placeable, if (offset != null) (offset.invoke() as o3.j).a else 0L)
                    }
                }
                Unit
            }
            28 -> {
                val state = captured0 as MutableState<*>
                val controller = captured1 as c0.i_2
                p0 as e1.j0_2
                // Returns a disposer bound to the captured state and controller.
                EffectDisposer(6, state, controller)
            }
            else -> {
                val range = captured0 as c3.e_2
                val interactions = (captured1 as n0_2).b
                val styleScope = p0 as q0_2
                val link = range.a as n_2
                // Merge the link styles for the current focus, hover and press flags.
                val styles = link.a()
                val baseStyle: g0_2? = styles?.a
                // Bit 1 of the interaction flags means focus, 2 hover and 4 press. Each active
                // layer is passed into c of the layer before it. Example: flags 5 merge base with
                // focused, carry that through with no hover layer, and then merge in pressed.
                var focusedStyle: g0_2? = if ((1 and interactions.h()) != 0) link.a()?.b else null
                if (baseStyle != null) {
                    focusedStyle = baseStyle.c(focusedStyle)
                }
                // When neither base nor focus produced a style, the hovered style is used on its
                // own, without merging.
                var hoveredStyle: g0_2? = if ((2 and interactions.h()) != 0) link.a()?.c else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.c(hoveredStyle)
                }
                var pressedStyle: g0_2? = null
                if ((interactions.h() and 4) != 0) {
                    pressedStyle = link.a()?.d
                }
                // With no earlier layer, only the pressed style, or null, is passed on.
                val mergedStyle: Any? = if (hoveredStyle != null) hoveredStyle.c(pressedStyle) else pressedStyle
                val counter = kotlin.jvm.internal.x_2(0)
                // The merged style is wrapped and chained onto the scope's current value, and the
                // result is stored back into the scope.
                styleScope.b = styleScope.a.b(a0.k_2(counter, range, mergedStyle, 20))
                Unit
            }
        }
}
