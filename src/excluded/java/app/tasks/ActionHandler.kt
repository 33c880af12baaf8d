/*
 * Runs one of many small callback bodies through a single function object, choosing the body by
 * kind. Each branch casts captured and extra to the types it expects, casts the argument p1 when
 * it needs one, and then works on those objects. The bodies range over packed-float geometry, lazy
 * list item registration, navigation options, lifecycle observer hand-over, a retried state
 * update, coroutine shutdown and permission rechecks that push GRANTED into a view model. Most
 * branches return Unit, but kinds 13, 15, 16 and 24 return whatever their last expression
 * produces. Because every branch casts unchecked, a kind paired with the wrong captured values
 * throws ClassCastException when invoked.
 */
package app.tasks

import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.analytics.ListItemComposable
import app.analytics.ListItemGetter
import app.chart2.ListItemAccessor
import app.chart2.TimeConsumeItemContent
import app.common.PendingRunnable
import app.common.PermissionUtils
import app.coroutines.CoroutineTask
import app.dispatch4.ActionDispatcher
import app.imagepreview.ImagePreviewViewModel
import app.notifications.blocked.BlockedNotificationsViewModel
import notification.blocker.NotificationBlockerViewModel
import app.offers.OfferResult
import app.permission.PermissionState
import app.permission.PermissionType
import app.permission2.AppListActions
import app.permission2.PermissionViewModel
import app.settings.language.LanguageViewModel
import app.storage.StoragePermissionViewModel
import app.ui2.AppLogger
import app.ui2.DisposeCallback
import app.ui2.LanguageOption
import app.util3.UiUtils
import com.lanrinor.cleaner.junk.phonecleaner.app.presentation.navigation.ui.screens.settings.language.LanguageScreenState
import java.util.concurrent.CancellationException

/**
 * Holds the body of one of several small callbacks, selected by [kind],
 * together with the two values it captured.
 */
class ActionHandler(
    val kind: Int,
    val captured: Any?,
    val extra: Any?,
) : (Any?) -> Any? {

    /**
     * Always builds a kind 12 handler: source is dropped, state becomes captured and target
     * becomes extra, the pair that branch 12 reads.
     */
    constructor(source: b1.t4_2, state: w.l1_2<*, *>, target: e1.b1_2<*>) : this(12, state, target)

    /**
     * Branches 0, 3, 4, 5, 15, 16, 19, 24, 27 and the fallback ignore p1, so any argument,
     * including null, is accepted for them.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val coroutine = captured as a0.c_2
                val request = extra as a0.j
                coroutine.a.k(request)
                Unit
            }
            1 -> {
                val capture = captured as b1.h4_2
                val node = extra as a0.y0_2
                // The argument carries its offset as one packed Long in field a, and every step
                // below works on that packed form.
                val delta = (p1 as a0.a0_2).a
                // When node.z is set the offset goes through y1.b_2.g with -1f, otherwise with 1f,
                // so the same input yields opposite directions for the two settings.
                val scaled = if (node.z) y1.b_2.g(delta, -1f) else y1.b_2.g(delta, 1f)
                // Picks the component along the scroll orientation from the packed offset.
                val sign = java.lang.Float.intBitsToFloat(
                    (if (node.v == a0.c2_2.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                // A capture.a of 0 hands the unpacked component to a b1.i4_2 callback; every other
                // value treats capture.b as a c1.n_2 and routes the component through its f before
                // passing the result to c1.l_2.a.
                when (capture.a) {
                    0 -> (capture.b as b1.i4_2).a(sign)
                    else -> {
                        val sliderState = capture.b as c1.n_2
                        c1.l_2.a(sliderState.n, sliderState.f(sign))
                    }
                }
                Unit
            }
            2 -> {
                val self = captured as a0.f3_2
                val delegate = extra as a0.h3_2
                val velocities = p1 as a0.a0_2
                // A set velocities.b flips the sign to -1f, otherwise it stays 1f.
                val hasSign: Float = if (!velocities.b) 1f else -1f
                val delta = velocities.a
                // Horizontal delegates pass 1 to y1.b_2.a and every other orientation passes 2,
                // both with 0f.
                val axisDelta = if (delegate.d == a0.c2_2.Horizontal) {
                    y1.b_2.a(delta, 1, 0f)
                } else {
                    y1.b_2.a(delta, 2, 0f)
                }
                val velX = y1.b_2.g(axisDelta, hasSign)
                // The signed value is passed to self.a with 1 as the first argument.
                self.a(1, velX)
                Unit
            }
            3 -> {
                val avg = captured as a0.z3_2
                val callback = extra as (Any?) -> Any?
                val sum = avg.e
                // The total is read and then cleared before the callback runs, so whatever the
                // callback adds to avg.e afterwards is kept for the next call; for example an e of
                // 12.5 reaches the callback as 12.5 and e is already 0 when it runs.
                avg.e = 0f
                callback.invoke(sum)
                Unit
            }
            4 -> {
                val contextToCheck = captured as Context
                val delegate = extra as PermissionViewModel
                val grantedState = UiUtils.getPermissionState(contextToCheck, PermissionType.APP_REPORT)
                val granted = PermissionState.GRANTED
                // Only a GRANTED result updates the view model; any other state leaves its current
                // permission state untouched.
                if (grantedState === granted) {
                    delegate.updatePermissionState(granted)
                }
                Unit
            }
            5 -> {
                val primary = captured as av.c_2
                val decorNode = extra as PendingRunnable
                // Cancels the PendingRunnable on primary.c if it is still queued; a runnable that
                // is not queued is simply not found.
                primary.c.removeCallbacks(decorNode)
                Unit
            }
            6 -> {
                val loader = captured as b1.g3_2
                val scope = extra as w.b_2
                val modifier = p1 as z1.o0_2
                val map = loader.d.e()
                // The low 32 bits of modifier.o are read as a float.
                val padding = java.lang.Float.intBitsToFloat(modifier.o.toInt())
                // The NaN checks and the zero test keep the division below well-defined; when any
                // of them fails, modifier is left unchanged.
                if (!map.isNaN() && !padding.isNaN()
                    && padding != 0f) {
                    // The same value from scope.e() feeds both the h and the k updates.
                    val avgValue = (scope.e() as Number).toFloat()
                    val maxValue = b1.i1_2.d(modifier, avgValue)
                    modifier.h(maxValue)
                    val minValue = b1.i1_2.e(modifier, avgValue)
                    modifier.k(minValue)
                    // With map 50 and padding 100 the ratio is (50 + 100) / 100 = 1.5, which goes
                    // to z1.b0_2.h together with 0.5f.
                    val ratio = (map + padding) / padding
                    val weight = z1.b0_2.h(0.5f, ratio)
                    modifier.t(weight)
                }
                Unit
            }
            7 -> {
                val message = captured as String
                val yesCallback = extra as () -> Unit
                val keyword = p1 as z2.x_2
                // The keyword receives the 1.0f setting first, then the message, then an action
                // wrapping yesCallback, so the callback only runs when that action is triggered.
                keyword.b(z2.t_2.t, 1.0f)
                z2.v_2.b(keyword, message)
                val action = b1.u0_2(0, yesCallback)
                keyword.b(z2.l_2.b, z2.a_2(null, action))
                Unit
            }
            8 -> {
                val nodeToFind = captured as c1.j0_2
                val currentNode = extra as e0.b2_2
                val key = p1 as e0.b2_2
                // The pair is written through nodeToFind.a's value, replacing whatever pair was
                // stored before.
                val pair = e0.c0_2(currentNode, key)
                (nodeToFind.a as e1.p2_2<Any?>).value = pair
                Unit
            }
            9 -> {
                val topEntry = captured as b8.r_2
                val navController = (extra as b8.x_2).b_4
                val builder = p1 as b8.b0_2
                // Both fields are preset to -1 before NavigationLambda(15) runs, so any field the
                // lambda leaves alone reaches the options as -1.
                val animLambda = NavigationLambda(15)
                val anim = b8.c_2()
                anim.a = -1
                anim.b = -1
                animLambda.invoke(anim)
                val options = builder.a
                options.g = anim.a
                options.h = anim.b
                // Only a b8.t_2 top entry can change the pop-up target; for any other entry the
                // builder keeps only the animation values.
                if (topEntry is b8.t_2) {
                    // The loop stops at the first entry that equals the current entry's c.
                    val entries = wg.t1_2.J(topEntry).iterator()
                    while (true) {
                        // Without a match for the current destination, pop up to the graph's start destination.
                        if (!entries.hasNext()) {
                            val graph = navController.h()
                            // Walks the sequence built from the graph with NavigationLambda(20) to
                            // its final element; an empty sequence throws NoSuchElementException
                            // instead of leaving the builder half-set.
                            val chain = wu.k_2.e(graph, NavigationLambda(20))
                            val chainIterator = chain.iterator()
                            if (!chainIterator.hasNext()) {
                                throw NoSuchElementException("Sequence is empty.")
                            }
                            var last = chainIterator.next()
                            while (chainIterator.hasNext()) {
                                last = chainIterator.next()
                            }
                            // The b.a id of that final element becomes the pop-up destination.
                            val startId = (last as b8.r_2).b.a
                            val popUpToLambda = NavigationLambda(16)
                            builder.d = startId
                            // f is reset to false before NavigationLambda(16) fills a fresh
                            // b8.f0_2, so the builder ends up holding exactly the two values the
                            // lambda produced.
                            builder.f = false
                            val popUpTo = b8.f0_2()
                            popUpToLambda.invoke(popUpTo)
                            builder.f = popUpTo.a
                            builder.g = popUpTo.b
                            break
                        }
                        val entry = entries.next() as b8.r_2
                        val current = navController.g()
                        if (entry == current?.c) {
                            break
                        }
                    }
                }
                Unit
            }
            10 -> {
                val list = captured as ArrayList<*>
                val current = extra as AppListActions
                val scope = p1 as g0.j
                // The size is read once, so the scope registers as many items as the list holds at
                // this moment.
                val size = list.size
                val key = ListItemAccessor(1, list)
                val contentType = (TimeConsumeItemContent(list, current, 1))
                val provider = m1.d_2(2039820996, contentType, true)
                // The item count, the key accessor over the list and the content provider are
                // registered with the scope together.
                scope.e(size, key, provider)
                Unit
            }
            11 -> {
                val scope = captured as zu.d0_2
                val block = extra as b1.k5_2
                val moveDelta = p1 as x1.y_2
                // The move delta and block go into a MultiSuspendLambda of variant 19 that
                // zu.g0_2.v receives together with scope.
                zu.g0_2.v(scope, null, null, MultiSuspendLambda(moveDelta, block, null, 19), 3)
                Unit
            }
            12 -> {
                val selector = captured as e1.x2_2<*>
                val initialPosition = extra as e1.b1_2<Any?>
                val scaleTarget = p1 as y1.e_2
                val scaleValue = (selector.value as Number).toFloat()
                // Scales the packed size and stores it only when it changed.
                val outerSign = java.lang.Float.intBitsToFloat((scaleTarget.a shr 32).toInt())
                // The selector's value scales both halves; a packed (100, 40) with scale 0.5 gives
                // (50, 20).
                val scaledX = outerSign * scaleValue
                val initialSign = java.lang.Float.intBitsToFloat((scaleTarget.a and 0xFFFFFFFFL).toInt())
                val scaledY = initialSign * scaleValue
                val extraInitial = java.lang.Float.intBitsToFloat(((initialPosition.value as y1.e_2).a shr 32).toInt())
                val extraScale = java.lang.Float.intBitsToFloat(((initialPosition.value as y1.e_2).a and 0xFFFFFFFFL).toInt())
                // When both scaled halves already match the stored value, no write happens.
                if (!((extraInitial == scaledX) && (extraScale == scaledY))) {
                    val bits = java.lang.Float.floatToRawIntBits(scaledX).toLong()
                    // X goes to the high 32 bits and Y is masked to the low 32 bits, because a
                    // negative int widened to Long would otherwise fill the high half with sign
                    // bits and overwrite X.
                    val highBits = bits shl 32
                    val bits2 = java.lang.Float.floatToRawIntBits(scaledY).toLong()
                    val value = highBits or (bits2 and 0xFFFFFFFFL)
                    initialPosition.value = y1.e_2(value)
                }
                Unit
            }
            13 -> {
                val block = captured as z1.r0_2
                val semanticsNode = extra as b1.r4_2
                val drawScope = p1 as w1.c_2
                // The value block.a computes from drawScope.a's b(), the layout direction and the
                // scope itself is what the kind 14 handler will draw.
                val lambda = block.a(drawScope.a.b(), drawScope.a.layoutDirection, drawScope)
                // The nested handler captures that value as captured and the semantics node as
                // extra, matching how kind 14 casts them.
                val callback = ActionHandler(14, lambda, semanticsNode)
                val bridge = a5.g0_2(callback, 27)
                drawScope.a(bridge)
            }
            14 -> {
                val outline = captured as z1.b0_2
                val colorSource = extra as b1.r4_2
                val drawScope = p1 as b2.d_2
                // The outline is drawn with the color read from colorSource.a() at the moment of
                // drawing, not when the handler was built.
                z1.b0_2.l(drawScope, outline, colorSource.a())
                Unit
            }
            15 -> {
                val msg = captured as e1.x2_2<*>
                val vm = extra as c8.i_2
                // Returns a kind 2 DisposeCallback over msg and vm as the result of invoke, so the
                // caller gets that object back instead of Unit.
                DisposeCallback(2, msg, vm)
            }
            16 -> {
                val navigator = captured as b8.x_2
                val owner = extra as LifecycleOwner
                val navGraphEntry = navigator.b_4
                val observer = navGraphEntry.r
                // The observer is moved only when the owner changes; repeated calls with the same
                // owner leave it attached once.
                if (owner != navGraphEntry.n) {
                    val lifecycleOwner = navGraphEntry.n
                    // It is removed from the old owner's lifecycle before the new owner is stored,
                    // so it never stays registered on both lifecycles; a null previous owner is
                    // skipped.
                    lifecycleOwner?.lifecycle?.removeObserver(observer)
                    navGraphEntry.n = owner
                    val lifecycle = owner.lifecycle
                    lifecycle.addObserver(observer)
                }
                // The new c8.x_2 is the value invoke returns.
                c8.x_2()
            }
            17 -> {
                val logger = captured as AppLogger
                val viewModel = extra as LanguageViewModel
                val option = p1 as LanguageOption
                // The event name is the fixed prefix followed by the option's code.
                logger.logEvent("flag_lang_select_" + option.code)
                val screenState = viewModel.uiState
                // Each pass re-reads the current state and offers a copy with only
                // selectedLanguage replaced, and the loop repeats until screenState.i returns
                // true, so other fields changed meanwhile are kept.
                do {
                    val oldValue = screenState.value
                } while (
                !screenState.i(oldValue, (oldValue as LanguageScreenState).copy(selectedLanguage = option)))
                Unit
            }
            18 -> {
                val result = captured as OfferResult
                val viewModel = extra as NotificationBlockerViewModel
                val scope = p1 as g0.j
                val offerLines = result.items
                val size = offerLines.size
                // Same registration as kind 10 but over the offer items, with getter variant 0 and
                // composable variant 0 bound to the blocker view model.
                val key = ListItemGetter(offerLines, 0)
                val itemContent = ListItemComposable(offerLines, viewModel, 0)
                val composable = m1.d_2(802480018, itemContent, true)
                scope.e(size, key, composable)
                Unit
            }
            19 -> {
                val context = captured as Context
                val viewModel = extra as NotificationBlockerViewModel
                val result = PermissionUtils.hasNotificationAccess(context)
                // Only granted access updates the view model; missing access leaves its state as
                // it was.
                if (result) {
                    val state = PermissionState.GRANTED
                    viewModel.updatePermissionState(state)
                }
                Unit
            }
            20 -> {
                val items = captured as List<*>
                val manager = extra as BlockedNotificationsViewModel
                val scope = p1 as g0.j
                val itemCount = items.size
                // Uses getter variant 2 and composable variant 1, so these rows take their key and
                // content from different bodies than the offer list in kind 18.
                val itemAccessor = ListItemGetter(items, 2)
                val viewModel = ListItemComposable(items, manager, 1)
                val itemContent = m1.d_2(802480018, viewModel, true)
                scope.e(itemCount, itemAccessor, itemContent)
                Unit
            }

            21 -> {
                val decorNode = captured as e0.x0_2
                val semanticsModifier = extra as p2.f1_2
                val decorator = p1 as p2.e1_2
                // The flag selects between p2.e1_2.m and p2.e1_2.h; both receive the E values of
                // decorNode.a and decorNode.b in that order.
                val offset = if (decorNode.c) 1 else 0
                if (offset != 0) {
                    val factor = decorator.E(decorNode.a)
                    val range = decorator.E(decorNode.b)
                    p2.e1_2.m(decorator, semanticsModifier, factor, range)
                } else {
                    val previousSize = decorator.E(decorNode.a)
                    val inputState = decorator.E(decorNode.b)
                    p2.e1_2.h(decorator, semanticsModifier, previousSize, inputState)
                }
                Unit
            }
            22 -> {
                val delegate = captured as e0.z0_2
                val node = extra as p2.f1_2
                val decorator = p1 as p2.e1_2
                // The packed result holds two ints, the high 32 bits as the first and the low 32
                // bits as the second.
                val compute = delegate.a.invoke(decorator) as o3.j
                val packedDimensions = compute.a
                val reducedMask = delegate.b
                // When delegate.b is set the pair goes to q; otherwise it goes to t with null and
                // 12 as the remaining arguments.
                if (reducedMask) {
                    val contentHeight = (packedDimensions shr 32).toInt()
                    val decorSize = (packedDimensions and 0xFFFFFFFFL).toInt()
                    p2.e1_2.q(decorator, node, contentHeight, decorSize)
                } else {
                    val contentHeight = (packedDimensions shr 32).toInt()
                    val unpackedHeight = (packedDimensions and 0xFFFFFFFFL).toInt()
                    p2.e1_2.t(decorator, node, contentHeight, unpackedHeight, null, 12)
                }
                Unit
            }
            23 -> {
                val node = captured as e0.d1_2
                val children = extra as p2.f1_2
                val size = p1 as p2.e1_2
                val weightedChildren = node.e
                // Same selection as kind 21, read from node.e instead.
                if (weightedChildren) {
                    val indexedChild = size.E(node.a)
                    val actualSize = size.E(node.b)
                    p2.e1_2.m(size, children, indexedChild, actualSize)
                } else {
                    val indexedChild = size.E(node.a)
                    val actualSize = size.E(node.b)
                    p2.e1_2.h(size, children, indexedChild, actualSize)
                }
                Unit
            }
            24 -> {
                val gestureDetector = captured as e0.c2_2
                val view = extra as View
                // gestureDetector.a runs at once with the view, and a kind 3 DisposeCallback over
                // the same pair is returned.
                gestureDetector.a(view)
                DisposeCallback(3, gestureDetector, view)
            }
            25 -> {
                val state = captured as e1.y_2
                val onCancel = extra as t.h0_2<Any?>?
                state.A(p1)
                onCancel?.a(p1)
                Unit
            }
            26 -> {
                val controller = captured as e1.u1_2
                val cause = extra as Throwable?
                val error = p1 as Throwable?
                synchronized(controller.c) {
                    // The second error is passed with the cause to au.d_2.a only when both exist
                    // and the second is not a cancellation.
                    if (cause != null && error != null && error !is CancellationException) {
                        au.d_2.a(cause, error)
                    }
                    val validError = if (cause == null) null else cause
                    // The stored error is always the captured cause, or null when there was none;
                    // p1 is never stored.
                    controller.e = validError
                    // After the error is recorded, u.k receives null together with ShutDown.
                    controller.u.k(null, e1.r1_2.ShutDown)
                }
                Unit
            }
            27 -> {
                val context = captured as Context
                val viewModel = extra as StoragePermissionViewModel
                val result = UiUtils.getPermissionState(context, PermissionType.STORAGE)
                val granted = PermissionState.GRANTED
                if (result === granted) {
                    viewModel.updatePermissionState(granted)
                }
                Unit
            }
            28 -> {
                val dispatcher = captured as ActionDispatcher
                val onFailure = extra as FailureCallback
                val exception = p1 as Exception
                // Both logs are written before the event is dispatched, and onFailure runs last,
                // after "config_failed" has been sent.
                Log.e("RemoteConfigTAG", "init: ", exception)
                Log.d("AdsLib: ", "Remote config failed " + exception.message)
                dispatcher.invoke("config_failed")
                onFailure.invoke()
                Unit
            }
            else -> {
                val vm = captured as ImagePreviewViewModel
                val context = extra as Context
                // Every kind outside 0 to 28 lands here; the task is handed to zu.g0_2.v on the
                // view model's scope with gv.d_2.c and 2.
                zu.g0_2.v(vm.viewModelScope, gv.d_2.c, null, CoroutineTask(vm, context, null, 1), 2)
                // Loading is switched off right after zu.g0_2.v returns.
                vm.setLoading(false)
                Unit
            }
        }
    }
}
