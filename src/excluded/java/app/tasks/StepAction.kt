/*
 * Packs many unrelated callbacks into one function object: branch picks which body invoke runs,
 * and the four slots hold that body's captured values, cast back to their real types on every call
 * together with the argument p1. The bodies cover a scroll step driven by an animation, route
 * handling, summing the sizes of a measured row, applying analytics and ad consent, a
 * preference-backed store of recent pages, failure bookkeeping, registering grid and list items,
 * starting a text input session, snapping an animation to a target, and a per-frame animation
 * clock. Each branch must be built with slot values and called with an argument of the types it
 * casts to, or invoke throws ClassCastException.
 */
package app.tasks

import ads.MonetizationHandler
import analytics.Analytics
import analytics.ConsentKind
import analytics.ConsentState
import android.os.Bundle
import android.util.Log
import animation.AnimationGroup
import animation.AnimationRun
import animation.AnimationUtils
import animation.SnapTarget
import animation.StateHolder
import animation.TrackedAnimation
import async.Launcher
import async.Scope
import callbacks.FailureCallback
import catalog.CatalogState
import cells.CellContent
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.mbridge.msdk.MBridgeSDK
import com.mbridge.msdk.out.MBridgeSDKFactory
import composition.ComposableBlock
import config.AdSettings
import consent.ConsentResult
import foundation.DisposeHandle
import foundation.FieldState
import gallery.GalleryState
import grid.GridInterval
import grid.GridItemScope
import grid.GridMeasurer
import input.EditValue
import input.ImeOptions
import input.InputService
import input.InputSession
import keys.KeyLambda
import kotlin.jvm.internal.Ref
import lazylist.ListScope
import listing.ListingState
import measure.MeasuredLine
import nav.Entry
import nav.Route
import navhost.RouteHandler
import prefkeys.PrefKeys
import prefs.MutablePrefs
import prefs.PrefKey
import prefutil.PrefReads
import recent.RecentStore
import rows.ItemContent
import runtime.MutableValueHolder
import runtime.SnapshotValue
import runtime.ValueHolder
import setup.InitTask

/**
 * first to fourth hold the chosen body's captured values and branch selects the body; any branch
 * number outside 0 to 10 runs the frame-clock body at the end of invoke.
 */
class StepAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val branch: Int
) : (Any?) -> Any? {

    /**
     * Frame-clock form: moves previousLastFrameTime into the first slot so the shared layout
     * matches what the else body casts, and fixes branch 11.
     */
    constructor(
        updateAnimation: MutableValueHolder,
        animationGroup: AnimationGroup,
        previousLastFrameTime: Ref.FloatRef,
        scope: Scope
    ) : this(previousLastFrameTime, updateAnimation, animationGroup, scope, 11)

    /**
     * Row-size form for branch 2; slot is accepted but never stored.
     */
    constructor(
        sizes: ArrayList<Int>?,
        index: Ref.IntRef,
        children: List<*>,
        slot: Int,
        placeableWrapper: GridMeasurer
    ) : this(sizes, index, children, placeableWrapper, 2)

    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {

                // Branch 0 applies only the change since the previous frame: first holds the last
                // applied value, second consumes scroll, third is the source passed to it and
                // fourth decides when to stop.
                val previousValue = first as Ref.FloatRef
                val consumeDelta = second as ScrollConsumer
                val flingDecay = third as ScrollSource
                val isScrollComplete = fourth as StopCondition

                val animationRun = p1 as AnimationRun
                val currentValue = ((animationRun.valueState as SnapshotValue).value as Number).toFloat()
                // Example: previous value 10 and animated value 15 give delta 5; a consumer that
                // takes all 5 leaves nothing over, so the previous value becomes 15.
                val delta = currentValue - previousValue.element
                if (!Deltas.isZero(delta)) {
                    // workerPause is the part of delta the consumer did not take; if it took only
                    // 3 of 5, the 2 left over cancel the animation and the previous value stays at
                    // 10.
                    val workerPause = (delta - consumeDelta.consume(flingDecay, delta))
                    if (!Deltas.isZero(workerPause)) {
                        animationRun.cancel()
                        return Unit
                    }
                    previousValue.element += delta
                }
                // The stop condition sees the accumulated value, so a true result ends the
                // animation even after this frame's delta was applied.
                val scrollComplete = isScrollComplete.invoke(previousValue.element) as Boolean
                if (scrollComplete) {
                    animationRun.cancel()
                }
                Unit
            }

            1 -> {

                val isSuccess = first as Ref.BooleanRef
                val utils = second as RouteHandler
                val request = third as Route
                val nativeAdOptions = fourth as Bundle

                val data = p1 as Entry
                // The flag is set before handle is called, so it is true even if handle throws.
                isSuccess.element = true
                // Forwards the route, the bundle and the entry received as p1, with an empty list,
                // to the route handler.
                utils.handle(request, nativeAdOptions, data, emptyList<Any?>())
                Unit
            }

            2 -> {

                // Branch 2 sums the sizes of one measured row, appends the total to sizes and
                // advances the shared index.
                val sizes = first as MutableList<Int>?
                val index = second as Ref.IntRef
                val children = third as List<*>
                val placeableWrapper = fourth as GridMeasurer

                val constraints = p1 as MeasuredLine
                var sum = 0
                // sizeAt packs two 32-bit values in a Long: vertical orientation adds the lower
                // half, otherwise the upper half. Example: 0x0000006400000028 adds 40 when
                // vertical and 100 when not. A row with no placeables adds 0.
                repeat(constraints.placeables?.count() ?: 0) { i ->
                    sum += if (placeableWrapper.orientation == Axis.Vertical) {
                        (((constraints.placeables?.sizeAt(i) ?: 0L) and 0xFFFFFFFFL).toInt())
                    } else {
                        ((constraints.placeables?.sizeAt(i) ?: 0L) shr 32).toInt()
                    }
                }
                // With a null sizes list the sum is computed but dropped; the index below still
                // advances.
                sizes?.add(sum)
                // The index stops at children.size, so repeated calls never push it past the last
                // child.
                if (index.element != children.size) index.element++
                Unit
            }

            3 -> {

                val scope = first as Scope
                val analyticsService = second as MonetizationHandler
                val analyticsScope = third as FailureCallback
                val analyticsBuilder = fourth as AdSettings

                // Branch 3 acts on the consent outcome by its ordinal: 0 does nothing, 1 grants
                // consent and starts monetization setup, 2 reports failure.
                when ((p1 as ConsentResult).ordinal) {
                    0 -> {}

                    1 -> {
                        val analytics: FirebaseAnalytics = Analytics.get()
                        val adStorage = ConsentKind.AD_STORAGE
                        val granted = ConsentState.GRANTED
                        val adUserData = ConsentKind.AD_USER_DATA
                        val adPersonalization = ConsentKind.AD_PERSONALIZATION
                        val analyticsStorage = ConsentKind.ANALYTICS_STORAGE

                        // Every consent kind is set to GRANTED; the linked map keeps insertion
                        // order.
                        val consentSettings: Map<ConsentKind, ConsentState> =
                            linkedMapOf(
                                adStorage to granted,
                                adUserData to granted,
                                adPersonalization to granted,
                                analyticsStorage to granted
                            )

                        // translate the consent map into the analytics consent bundle
                        val bundle = Bundle()
                        // Each consent kind is written under its analytics key: ordinal 0 writes
                        // "granted", 1 writes "denied", and any other ordinal or a missing kind
                        // leaves that key out of the bundle.
                        for ((kind, name) in listOf(
                            adStorage to "ad_storage",
                            analyticsStorage to "analytics_storage",
                            adUserData to "ad_user_data",
                            adPersonalization to "ad_personalization"
                        )) {
                            when (consentSettings[kind]?.ordinal) {
                                0 -> bundle.putString(name, "granted")
                                1 -> bundle.putString(name, "denied")
                            }
                        }
                        // Hands the finished bundle to the analytics object through its a member.
                        analytics.a.zzr(bundle)

                        // The init task is launched on the scope only after consent is recorded,
                        // so setup runs with consent in place.
                        Launcher.launchDefault(
                            scope,
                            null,
                            null,
                            InitTask(analyticsService, analyticsBuilder, null, 9),
                            3
                        )

                        // Update consent status
                        PAGConfig.setGDPRConsent(1) // Pangle
                        // Both ad SDKs receive consent flag 1 right after the init task is
                        // launched, without waiting for it to finish.
                        val mbridgeSDK: MBridgeSDK = MBridgeSDKFactory.getMBridgeSDK()
                        mbridgeSDK.setConsentStatus(analyticsService.context, 1) // Mintegral
                    }

                    2 -> {
                        // The failure callback runs after logging; nothing from the grant branch
                        // is applied.
                        Log.d("MonetizationHandler", "initMonetization: consent failed")
                        analyticsScope.invoke()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            4 -> {

                // Branch 4 records previousPage as the latest visit in the preference store and
                // returns null instead of Unit.
                val appStore = first as RecentStore
                val previousPage = second as String
                val currentPage = third as String
                val gsonCache = fourth as PrefKey

                val prefs = p1 as MutablePrefs
                val repeatScore = 0L
                val lastValue = PrefReads.getOrDefault(
                    prefs, RecentStore.lastKey, ""
                ) as String

                // When the stored last page already equals previousPage, no new visit is counted;
                // only the stored key entry may be moved into the gsonCache set.
                if (lastValue == previousPage) {
                    val previousLink = appStore.findKey(prefs, previousPage)
                    if (previousLink != null && previousLink.name != currentPage) {
                        // Locking appStore keeps the removal and the set update below from
                        // interleaving with the other locked update in this branch.
                        synchronized(appStore) {
                            appStore.removeValue(prefs, previousPage)
                            // The stored set is copied into a new HashSet before being changed, so
                            // the instance read from prefs is not altered in place.
                            val currentMethods = HashSet<String>(
                                PrefReads.getOrDefault(prefs, gsonCache, HashSet<String>()) as Collection<String>
                            )
                            currentMethods.add(previousPage)
                            prefs.putStringSet(gsonCache, currentMethods)
                        }
                    }
                } else {
                    var score = PrefReads.getOrDefault(
                        prefs, RecentStore.countKey, repeatScore
                    ) as Long
                    // Caps the counter: at 29 the next visit would reach 30, so one value is
                    // evicted first and the count drops to 28, then the increment below stores 29
                    // again. At 10 no eviction happens and 11 is stored.
                    if (score + 1L == 30L) {
                        synchronized(appStore) {
                            // The counter is read again inside the lock, and the decrement is
                            // based on this fresh value.
                            val previousScore = PrefReads.getOrDefault(
                                prefs, RecentStore.countKey, repeatScore
                            ) as Long
                            var targetMethod = ""
                            var targetMethods: Set<String> = HashSet()

                            // find the smallest stored value across all set entries
                            var method: String? = null
                            // Scans every set-valued preference for the lexicographically smallest
                            // string; on ties the first one found is kept, along with the key name
                            // and set it came from.
                            for (entry in prefs.asMap().entries) {
                                if (entry.value is Set<*>) {
                                    val methods = (entry.value as Set<String>)
                                    for (innerMethod in methods) {
                                        if (method == null || method.compareTo(innerMethod) > 0) {
                                            targetMethod = (entry.key as PrefKey).name
                                            method = innerMethod
                                            targetMethods = methods
                                        }
                                    }
                                }
                            }

                            // drop it from its set
                            val currentMethods = HashSet<String?>(targetMethods)
                            currentMethods.remove(method)

                            val targetScope = PrefKeys.stringSetKey(
                                targetMethod
                            )
                            // The reduced set is written back under a string-set key rebuilt from
                            // the owning key's name.
                            prefs.putStringSet(targetScope, currentMethods)
                            score = previousScore - 1L
                            prefs.put(RecentStore.countKey, score)
                        }
                    }

                    // previousPage is added to the gsonCache set on every new visit, whether or
                    // not an eviction happened.
                    val currentMethods = HashSet<String>(
                        PrefReads.getOrDefault(prefs, gsonCache, HashSet<String>()) as Collection<String>
                    )
                    currentMethods.add(previousPage)
                    prefs.putStringSet(gsonCache, currentMethods)

                    // increment counter
                    prefs.put(RecentStore.countKey, score + 1L)
                    // Storing previousPage as last makes the next call with the same page take the
                    // first branch and skip counting.
                    prefs.put(RecentStore.lastKey, previousPage)
                }
                null
            }

            5 -> {

                val onFailure = first as Function1<Exception, *>
                val hasCompleted = second as MutableValueHolder
                val finishedOne = third as MutableValueHolder
                val finishedAll = fourth as MutableValueHolder

                val exception = p1 as Exception
                // Branch 5: a failure before any completion value exists sets finishedOne and
                // reports the exception; once a value exists it only sets finishedAll.
                if (hasCompleted.value == null) {
                    finishedOne.value = true
                    onFailure(exception)
                } else {
                    finishedAll.value = true
                }
                Unit
            }

            6 -> {

                val tabContent = first as List<*>
                val indexedTabTransition = second as CatalogState
                val tabPosition = third as Function1<*, *>
                val saveableStateHolder = fourth as Function1<*, *>

                // Branch 6 registers one grid interval covering every tab; keys come from the tab
                // list and the content body receives the catalog state and both callbacks.
                val navigationEventScope = p1 as GridItemScope
                val size = tabContent.size
                val keyFactory = KeyLambda(tabContent, 13)
                val content = ItemContent(tabContent, indexedTabTransition, tabPosition, saveableStateHolder, 3)
                // The numeric key passed to ComposableBlock is the same in branch 8.
                val composable = ComposableBlock(-1942245546, content, true)
                navigationEventScope.intervals.addInterval(
                    size,
                    GridInterval(GridItemScope.defaultSpan, keyFactory, composable)
                )
                Unit
            }

            7 -> {

                val rememberedValue = first as FieldState
                val linkedCallbackInvoker = second as InputService
                val linkedCallback = third as EditValue
                val state = fourth as ImeOptions

                // An input session is started only while the field state is active; otherwise only
                // the dispose handle is returned.
                if (rememberedValue.isActive()) {
                    val buffer = rememberedValue.buffer
                    val onValueChange = rememberedValue.onValueChange
                    val onImeAction = rememberedValue.onImeAction

                    // filled with the session once it exists
                    val cancel = Ref.ObjectRef<Any?>()
                    val handler = CallbackAction(buffer, onValueChange, cancel, 21)
                    val platform = linkedCallbackInvoker.platform
                    platform.startInput(linkedCallback, state, handler, onImeAction)
                    val session = InputSession(linkedCallbackInvoker, platform)
                    // The session is stored on the service and on the field state, so both refer
                    // to the same session.
                    linkedCallbackInvoker.currentSession.set(session)
                    cancel.element = session
                    rememberedValue.session = session
                }

                // A new DisposeHandle is returned whether or not a session started.
                DisposeHandle()
            }

            8 -> {

                val itemsState = first as MutableValueHolder
                val itemCallbackInvoker = second as GalleryState
                val itemCallback = third as Function1<*, *>
                val state = fourth as Function1<*, *>

                val navigationEventScope = p1 as GridItemScope
                // Branch 8 matches branch 6 but reads its items from the state holder at call
                // time, so the interval size follows the current list.
                val items = itemsState.value as List<*>
                val size = items.size
                val keyFactory = KeyLambda(items, 15)
                val content = ItemContent(items, itemCallbackInvoker, itemCallback, state, 4)
                val composable = ComposableBlock(-1942245546, content, true)
                navigationEventScope.intervals.addInterval(
                    size,
                    GridInterval(GridItemScope.defaultSpan, keyFactory, composable)
                )
                Unit
            }

            9 -> {

                val cells = first as List<*>
                val cellWithPadding = second as ListingState
                val onScrollToIndex = third as Function0<*>
                val lockTypeAddressType = fourth as MutableValueHolder

                val listScope = p1 as ListScope
                val size = cells.size
                val keyFactory = KeyLambda(cells, 18)
                // Branch 9 adds one list item per cell; the cell list is passed to CellContent
                // twice, with the listing state, the scroll callback and the holder.
                val content = CellContent(cells, cells, cellWithPadding, onScrollToIndex, lockTypeAddressType)
                listScope.items(size, keyFactory, ComposableBlock(2039820996, content, true))
                Unit
            }

            10 -> {

                val semantics = first as SnapTarget
                val snapshotMutableState00 = second as StateHolder
                val onStarted = third as Function1<SnapTarget, *>?
                val repeatedStartInclusive = fourth as Ref.BooleanRef

                val animationScope = p1 as AnimationRun
                val slideTransitionDuration = semantics.holder
                // Branch 10 syncs the holder with the running animation, then clamps the animated
                // value with coerce.
                AnimationUtils.syncState(animationScope, slideTransitionDuration)
                val currentState = animationScope.valueState as SnapshotValue
                val targetValue = semantics.coerce(currentState.value)
                // If clamping changed the value, both states take the clamped value, the callback
                // runs, the animation is cancelled and the flag reports the early stop; otherwise
                // only the callback runs.
                if (targetValue != currentState.value) {
                    (slideTransitionDuration.state as SnapshotValue).value = targetValue
                    (snapshotMutableState00.state as SnapshotValue).value = targetValue
                    onStarted?.invoke(semantics)
                    animationScope.cancel()
                    repeatedStartInclusive.element = true
                } else {
                    onStarted?.invoke(semantics)
                }
                Unit
            }

            else -> {

                val previousLastFrameTime = first as Ref.FloatRef
                val updateAnimation = second as MutableValueHolder
                val lastTimeUpdatedValue = third as AnimationGroup
                val coroutineContext = fourth as Scope

                val frameTimeMillis = p1 as Long
                // The play time is based on the value held in updateAnimation when present, and
                // falls back to the frame time passed in.
                val startTimeMillis = (updateAnimation.value as ValueHolder?)
                    ?.let { (it.value as Number).toLong() } ?: frameTimeMillis
                val activeAnimations = lastTimeUpdatedValue.animations

                // Long.MIN_VALUE marks a group that has not started; that, or a changed duration
                // scale, restarts timing and flags every animation to take a new start offset.
                if (lastTimeUpdatedValue.startTimeNanos == Long.MIN_VALUE ||
                    previousLastFrameTime.element != AnimationUtils.durationScale(coroutineContext.coroutineContext)
                ) {
                    // restart timing on the first frame or when the duration scale changed
                    lastTimeUpdatedValue.startTimeNanos = frameTimeMillis
                    val content = activeAnimations.content
                    var i = 0
                    val size = activeAnimations.size
                    while (i < size) {
                        (content[i] as TrackedAnimation).needsReset = true
                        i++
                    }
                    previousLastFrameTime.element =
                        AnimationUtils.durationScale(coroutineContext.coroutineContext)
                }

                val scale = previousLastFrameTime.element
                // A scale of 0 writes each animation's target value at once and flags it for
                // reset, and the running state is left unchanged.
                if (scale == 0.0f) {
                    // animations disabled: jump straight to the target values
                    val content = activeAnimations.content
                    var i = 0
                    val size = activeAnimations.size
                    while (i < size) {
                        val item = content[i] as TrackedAnimation
                        (item.valueState as SnapshotValue).value = item.spec.targetValue
                        item.needsReset = true
                        i++
                    }
                } else {
                    // Play time is elapsed time divided by the scale. Example: group start 1000,
                    // start time 1500 and scale 2 give 250.
                    val playTimeNanos =
                        ((startTimeMillis - lastTimeUpdatedValue.startTimeNanos) / scale).toLong()

                    val content = activeAnimations.content
                    var allFinished = true
                    var i = 0
                    val size = activeAnimations.size
                    while (i < size) {
                        val animation = content[i] as TrackedAnimation
                        if (!animation.isFinished) {
                            (animation.owner.activeState as SnapshotValue).value = false
                            if (animation.needsReset) {
                                animation.needsReset = false
                                // A flagged animation counts from the current play time, so with
                                // an offset of 100 and play time 250 it is sampled 150 into its
                                // spec.
                                animation.startOffsetNanos = playTimeNanos
                            }

                            val playTimeSinceStart = playTimeNanos - animation.startOffsetNanos
                            val targetVal = animation.spec.valueAt(playTimeSinceStart)
                            (animation.valueState as SnapshotValue).value = targetVal
                            animation.isFinished = animation.spec.isFinishedAt(playTimeSinceStart)
                        }

                        // Animations that are already finished are skipped but still counted, so
                        // the group stays running while any one is unfinished.
                        if (!animation.isFinished) allFinished = false
                        i++
                    }

                    // update running state
                    (lastTimeUpdatedValue.runningState as SnapshotValue).value = !allFinished
                }
                Unit
            }
        }
    }
}
