/*
 * Implements a two-argument function whose behaviour is picked once, by the integer kind given at
 * construction, and whose target object is bound at the same time. Each call to invoke casts the
 * target and both arguments to the types that branch expects, so a mismatched kind, target or
 * argument throws ClassCastException. Many branches re-run a composable for the target with the
 * passed Composer. The rest compute sheet anchors, rectangle tests, alignment offsets,
 * coroutine-context checks, snapshot change handling or a zoom gesture decision. Results vary by
 * branch: Unit, Boolean, Pair, IntOffset or Int.
 */
package app.tasks

import app.network.DimensionTokens
import app.ui2.ActionButton

import android.app.Activity
import android.graphics.RectF
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.ads.wrapper.ThresholdMap
import app.chatlist.ChatListItem
import app.datausage.AppDataUsageModel
import app.media.SmartScanningModel
import app.state.SignalStrengthState
import app.callbacks.TBSimpleForLanguageSelect
import app.callbacks.TBSimpleState
import app.callbacks.MainState
import app.ui.Loader
import app.ui.Event
import app.ui2.CleanerScreens
import app.ui2.Ink
import app.util2.AppUtils as Util2AppUtils
import app.util3.UiUtils
import app.util.ComposeUtils
import app.util.ComposerEmpty
import app.util.LifecycleCallback
import app.util.ScopeHolder
import app.util.ScopeUpdateRecord
import app.util.SessionState
import app.util.State
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * One instance serves one branch for its whole life; kind is read on every invoke and never
 * changes, and any kind outside 0 to 28 falls through to the SelectionHandler branch.
 */
class LambdaDispatcher(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The extra value is accepted and dropped, so instances built with either constructor behave
     * the same for equal target and kind.
     */
    constructor(target: Any?, extra: Int, kind: Int) : this(target, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val self = target as DragController
            val dx = p1 as Float
            val dy = p2 as Float
            // The drag update runs as a new coroutine in the controller's scope, and true is
            // returned at once without waiting for that job to finish.
            self.coroutineScope.launch(block = DragUpdate(self, dx, dy, null))
            true
        }
        1 -> {
            val self = target as ContentSlot
            val composer = p1 as Composer
            // The same shape recurs for kinds 3, 5, 15, 16, 17, 20, 21, 22, 26, 27 and 28: the
            // bound target is passed back into one composable with the given Composer, p2 is
            // ignored, and the changed flags come from ComposeUtils.updateChangedFlags(1).
            self.render(composer, ComposeUtils.updateChangedFlags(1))
            Unit
        }
        2 -> {
            val self = target as Loader
            val packedSize = p1 as IntSize
            // Anchors are measured against the largest height the constraints allow, not against
            // the content height.
            val fullHeight = (p2 as Constraints).maxHeight.toFloat()
            val anchorPairs = LinkedHashMap<Event, Float>()
            // Hidden is always present, so the returned map is never empty.
            anchorPairs[Event.Hidden] = fullHeight
            // Example with fullHeight 1000: content 700 gives Hidden 1000, PartiallyExpanded 500
            // and Expanded 300. Content 400 skips the partial anchor and gives Expanded 600.
            // Setting skipPartial drops the partial anchor for any content height.
            if (packedSize.height > fullHeight / 2 && !self.skipPartial) {
                anchorPairs[Event.PartiallyExpanded] = fullHeight / 2.0F
            }
            // Zero-height content gets no Expanded anchor, which leaves Hidden as the only one.
            if (packedSize.height != 0) {
                // Clamping at zero keeps content taller than the container at a top offset of 0;
                // for example, content 1200 with fullHeight 1000 gives 0 rather than -200.
                anchorPairs[Event.Expanded] = Math.max(0.0F, fullHeight - packedSize.height)
            }
            val bag = ThresholdMap(anchorPairs)
            // The chosen state depends on the ordinal of the drag state's current target value,
            // and the next step maps it onto an anchor that exists.
            val stateValue = (self.dragState.target.value as Event).ordinal
            val resultState = when (stateValue) {
                0 -> Event.Hidden
                1 -> if (anchorPairs.containsKey(Event.Expanded)) Event.Expanded else Event.Hidden
                // Ordinal 1 falls back from Expanded to Hidden. Ordinal 2 tries PartiallyExpanded,
                // then Expanded, then Hidden, so the result is always a key of the map.
                2 -> if (anchorPairs.containsKey(Event.PartiallyExpanded)) Event.PartiallyExpanded else if (anchorPairs.containsKey(Event.Expanded)) Event.Expanded else Event.Hidden
                else -> throw NoWhenBranchMatchedException()
            }
            // The caller gets the anchor map together with the state to settle on.
            Pair(bag, resultState)
        }
        3 -> {
            val activity = target as Activity
            val composer = p1 as Composer
            CleanerScreens.RequestOnStart(activity, composer, ComposeUtils.updateChangedFlags(1))
            Unit
        }
        4 -> {
            val self = target as RectCheck
            val rect1 = p1 as RectF
            val rect2 = p2 as RectF
            val rect1Z = toRect(rect1)
            val rect2Z = toRect(rect2)
            // Mode 15 asks whether the two rectangles overlap. Any other mode asks only whether
            // the first rectangle's centre lies inside the second.
            when (self.mode) {
                15 -> rect1Z.overlaps(rect2Z)
                else -> rect2Z.contains(rect1Z.center())
            }
        }
        5 -> {
            val state = target as ChatListItem
            val composer = p1 as Composer
            AppUtils.DialogHost(state, composer, ComposeUtils.updateChangedFlags(1))
            Unit
        }
        6 -> {
            val self = target as NotificationItem
            val composer = p1 as Composer
            val changedMask = (p2 as Int)
            // The first argument is false only when the low two bits of the mask equal 2 (masks 2
            // or 6, for example), while masks 0, 1 and 3 give true. When shouldExecute returns
            // false, skipToGroupEnd must be called so the composer stays in step.
            if (composer.shouldExecute((changedMask and 3) != 2, changedMask and 1)) {
                // The icon resource switches on showIcon, and it is drawn 24 scaled dp square with
                // 2 scaled dp of padding and an empty string as the second argument.
                IconButtonComposable.IconButton(
                    IconResolver.get(if (self.showIcon) 2131231118 else 2131231122, 0, composer),
                    "",
                    LayoutFactory.padding(
                        ModifierFactory.size(
                            ComposeDefaults.emptyModifier,
                            DimensionTokens.scaledDp(24)
                        ),
                        DimensionTokens.scaledDp(2)
                    ),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    IconPainter.STABLE or 0x30,
                    120
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val holder = target as ContextHolder
            // This fold counts context elements: acc is the running total, and element is the next
            // entry of the context being checked against holder.context.
            val acc = p1 as Int
            val element = p2 as CoroutineContext.Element
            val key = element.key
            val original = holder.context[key]
            // Only the Job entry is compared by ancestry; every other key must be the very same
            // instance held by the holder.
            if (key == Job) {
                val static1 = original as Job?
                val immediate2 = element as Job
                var immediate3: Job? = immediate2
                // Walk up through scoped coroutines to the job that actually emits.
                while (immediate3 != null) {
                    // The walk climbs parents only through ScopedJob instances and stops as soon
                    // as it reaches the holder's own job.
                    if (immediate3 === static1 || immediate3 !is ScopedJob) {
                        break
                    }
                    immediate3 = immediate3.parent
                }
                // If the walk ends anywhere other than the holder's job, the exception is thrown.
                // That includes running off the top with a null parent while the holder has a job.
                // When both are null, the check passes.
                if (immediate3 !== static1) {
                    throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $immediate3, expected child of $static1.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                }
                // A Job entry counts once, and only when the holder's context has a job.
                if (static1 != null) acc + 1 else acc
            } else {
                // A mismatched element sets the total to Integer.MIN_VALUE, and later additions of
                // 1 keep it far below any real count.
                if (element !== original) Integer.MIN_VALUE else acc + 1
            }
        }
        8 -> {
            val self = target as Alignment.Horizontal
            val packedSize = p1 as IntSize
            val layoutDirection = p2 as LayoutDirection
            // The offset of a zero-width item inside the given width is computed; for example,
            // centre alignment over width 100 yields x 50 and y 0.
            val result = self.align(0, packedSize.width, layoutDirection)
            IntOffset(result, 0)
        }
        9 -> {
            val self = target as Alignment.Vertical
            val packedSize = p1 as IntSize
            // Vertical alignment takes no layout direction, and the offset lands on the y axis
            // only.
            val result = self.align(0, packedSize.height)
            IntOffset(0, result)
        }
        10 -> {
            val self = target as Alignment
            val packedSize = p1 as IntSize
            val layoutDirection = p2 as LayoutDirection
            // Aligning a zero size inside packedSize returns the full two-axis IntOffset directly.
            self.align(IntSize.Zero, packedSize, layoutDirection)
        }
        11 -> {
            val self = target as RecordBag
            // p1 is ignored, and the checks are independent, so an object matching several types
            // goes through each matching branch in turn.
            if (p2 is LifecycleCallback) {
                val instance = p2
                var bag = self.releasing
                // The releasing bag is created on first use and stored on self, so later callbacks
                // reuse it.
                if (bag == null) {
                    val _bag = Bag()
                    bag = _bag
                    self.releasing = _bag
                }
                bag.insert(instance)
                val list = self.callbacks
                list.add(instance)
            }
            if (p2 is ScopeUpdateRecord) {
                self.forget(p2)
            }
            if (p2 is ComposerEmpty) {
                p2.release()
            }
            Unit
        }
        12 -> {
            val self = target as ScopeHolder
            val changed = p1 as Set<*>
            // Invalidations are recorded and the next continuation is taken while self.lock is
            // held, but the continuation is resumed only after the lock is released, so resumed
            // code never runs under it.
            val continuation = synchronized(self.lock) {
                if (self.state.value >= State.Idle) {
                    val invalidations = self.invalidations
                    // A ScopeSet is scanned through its backing storage directly instead of
                    // through the Set iterator.
                    if (changed is ScopeSet) {
                        val set = changed.set
                        val elements = set.elements
                        val metadata = set.metadata
                        // Metadata with fewer than two words makes lastIndex negative, and the
                        // scan is skipped.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var index = 0
                            // Each metadata word describes 8 slots; a full slot has its high bit clear.
                            while (true) {
                                var group = metadata[index]
                                // The test equals the mask only when every byte in the word has
                                // its high bit set and its low bit clear, so a word without a full
                                // slot is skipped whole.
                                if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // For index below lastIndex the shifted value is 0 and count
                                    // is 8; at index equal to lastIndex it becomes 1 and count is
                                    // 7. For example, lastIndex 2 scans 8, 8, then 7 slots.
                                    val count = 8 - ((index - lastIndex).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        if ((group and 0xFFL) < 128L) {
                                            // Word index times 8 plus the slot number gives the
                                            // element's position in the elements array.
                                            val element = elements[(index shl 3) + slot]
                                            // Plain objects are always added; a ScopeRef is added
                                            // only when isReadIn(1) holds.
                                            if (element !is ScopeRef || element.isReadIn(1)) {
                                                invalidations.add(element)
                                            }
                                        }
                                        // Shifting by 8 brings the next slot's byte into the low
                                        // position.
                                        group = group shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                // This check also ends the scan when the current word had no full
                                // slot and was skipped.
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }
                    } else {
                        for (element in changed) {
                            if (element !is ScopeRef || element.isReadIn(1)) {
                                invalidations.add(element)
                            }
                        }
                    }
                    self.nextContinuation()
                } else {
                    // Below Idle, the changes are not recorded and nothing is resumed.
                    null
                }
            }
            continuation?.resumeWith(Result.success(Unit))
            Unit
        }
        // Uses the same slot scan as kind 12 but with isReadIn(4), and submits the whole changed
        // set at most once, on the first element that qualifies.
        13 -> run {
            val self = target as SettingsFlow
            val changed = p1 as Set<*>
            if (changed is ScopeSet) {
                val set = changed.set
                val elements = set.elements
                val metadata = set.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var group = metadata[index]
                        if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((group and 0xFFL) < 128L) {
                                    val element = elements[(index shl 3) + slot]
                                    if (element !is ScopeRef || element.isReadIn(4)) {
                                        self.submit(changed)
                                        return@run Unit
                                    }
                                }
                                group = group shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                // The fast path returns here whether or not anything was submitted, so the plain
                // iteration below is only for other Set types.
                return@run Unit
            }
            for (element in changed) {
                if (element !is ScopeRef || element.isReadIn(4)) {
                    self.submit(changed)
                    return@run Unit
                }
            }
            Unit
        }
        14 -> {
            // The target is cast unchecked to a one-argument function; it receives p1, and p2 is
            // dropped.
            val self = target as Function1<Any?, Unit>
            self.invoke(p1)
            Unit
        }
        15 -> {
            val triple = target as Triple<Int, Float, Float>
            val composer = p1 as Composer
            UiUtils.BatteryInfoItem(triple, composer, ComposeUtils.updateChangedFlags(1))
            Unit
        }
        16 -> {
            val simpleState = target as TBSimpleState
            val composer = p1 as Composer
            Util2AppUtils.TBSimpleStateContent(simpleState, composer, ComposeUtils.updateChangedFlags(1))
            Unit
        }
        17 -> {
            val simpleForLanguageSelect = target as TBSimpleForLanguageSelect
            val composer = p1 as Composer
            Util2AppUtils.StateWithIconContent(simpleForLanguageSelect, composer, ComposeUtils.updateChangedFlags(1))
            Unit
        }
        18 -> {
            val self = target as MainState
            val composer = p1 as Composer
            val changedMask = (p2 as Int)
            // Same skip rule as kind 6, with the back icon at 20 scaled dp and no content
            // description.
            if (composer.shouldExecute((changedMask and 3) != 2, changedMask and 1)) {
                IconButtonComposable.IconButton(
                    IconResolver.get(self.backIcon, 0, composer),
                    null,
                    ModifierFactory.size(
                        ComposeDefaults.emptyModifier,
                        DimensionTokens.scaledDp(20)
                    ),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    IconPainter.STABLE or 0x30,
                    120
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            val self = target as ZoomGestureState
            val size = p1 as OffsetValue
            val inlineSizeCached = p2 as Float
            // When disabled, false is returned and nothing is cached. When enabled, the first
            // computed answer is stored in cachedResult and returned on every later call without
            // looking at size again.
            if (self.isEnabled) {
                val sizeLong = size.value
                val cached = self.cachedResult
                val fitsWithoutZoomOrScroll = if (cached != null) {
                    cached
                } else {
                    // Checked in order: a second argument other than 1 gives true, a container
                    // scale of exactly 1 gives false, and NotZoomed gives true.
                    val shouldDisableParentEvents = if (inlineSizeCached != 1.0f) {
                        true
                    } else if (self.container.scale() == 1.0f) {
                        false
                    } else if (self.zoomState == ZoomState.NotZoomed) {
                        true
                    } else {
                        val contentContainer = self.container
                        val max = contentContainer.yAnimatable
                        val min = contentContainer.xAnimatable
                        // The packed long holds x in its high 32 bits and y in its low 32 bits,
                        // each as raw float bits.
                        val x = java.lang.Float.intBitsToFloat((sizeLong shr 32).toInt())
                        val y = java.lang.Float.intBitsToFloat((sizeLong and 0xFFFFFFFFL).toInt())
                        // A y of 0 with non-zero x gives infinity and takes the horizontal branch.
                        // When both are 0 the result is NaN, so neither comparison holds and the
                        // result is true.
                        val abs = Math.abs(x) / Math.abs(y)
                        if (abs > 3.0f) {
                            // Example: x -30 and y 5 give a ratio of 6, and with xAnimatable at
                            // its lower bound the result is false. Moving right at the upper bound
                            // is likewise false, while every other horizontal case is true.
                            var disableParentEvents = !(x < 0.0f) || (min.value as Number).toFloat() != min.lowerBound
                            if (x > 0.0f && (min.value as Number).toFloat() == min.upperBound) {
                                disableParentEvents = false
                            }
                            disableParentEvents
                        } else if (abs < 0.33) {
                            // The vertical case mirrors the horizontal one using yAnimatable:
                            // moving up at its lower bound or down at its upper bound gives false.
                            var disableParentEvents = !(y < 0.0f) || (max.value as Number).toFloat() != max.lowerBound
                            if (y > 0.0f && (max.value as Number).toFloat() == max.upperBound) {
                                disableParentEvents = false
                            }
                            disableParentEvents
                        } else {
                            true
                        }
                    }
                    self.cachedResult = shouldDisableParentEvents
                    shouldDisableParentEvents
                }
                fitsWithoutZoomOrScroll
            } else {
                false
            }
        }
        20 -> {
            val state = target as SignalStrengthState
            val composer = p1 as Composer
            ScreenUtils.SignalStrengthContent(state, composer, ComposeUtils.updateChangedFlags(1))
            Unit
        }
        21 -> {
            val parsed = target as ImageList
            val composer = p1 as Composer
            ImageListComposable.ImageListContent(parsed, composer, ComposeUtils.updateChangedFlags(1))
            Unit
        }
        22 -> {
            val self = target as AppDataUsageModel
            val composer = p1 as Composer
            AppHelpers.AppDataUsageContent(self, composer, ComposeUtils.updateChangedFlags(1))
            Unit
        }
        23 -> {
            val viewModel = target as SpeedTestViewModel
            val composer = p1 as Composer
            val changedMask = (p2 as Int)
            if (composer.shouldExecute((changedMask and 3) != 2, changedMask and 1)) {
                val label = StringResolver.string(composer, 2131886791)
                val textColor = Ink.labelColor
                val changed = composer.changed(viewModel)
                var onStartTest = composer.rememberedValue()
                // The start-test action is rebuilt only when the view model changed or no value
                // was remembered yet, and the same instance is reused on other recompositions.
                if (changed || onStartTest === Composer.Empty) {
                    onStartTest = ActionRunner(viewModel, 1)
                    composer.updateRememberedValue(onStartTest)
                }
                ActionButton(
                    null,
                    label,
                    null,
                    textColor,
                    0,
                    onStartTest as Function0<Unit>,
                    composer,
                    0,
                    21
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        24 -> {
            val self = target as SmartScanningModel
            val composer = p1 as Composer
            val changedMask = (p2 as Int)
            if (composer.shouldExecute((changedMask and 3) != 2, changedMask and 1)) {
                // The icon resource follows isActive, and it is drawn 30 scaled dp square with 5
                // scaled dp of padding.
                val iconRes = if (self.isActive) 2131231118 else 2131231122
                val totalBytes = IconResolver.get(iconRes, 0, composer)
                val rippleRadius = ModifierFactory.size(ComposeDefaults.emptyModifier, DimensionTokens.scaledDp(30))
                val backgroundColor = LayoutFactory.padding(rippleRadius, DimensionTokens.scaledDp(5))
                IconButtonComposable.IconButton(
                    totalBytes,
                    null,
                    backgroundColor,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    IconPainter.STABLE or 0x30,
                    120
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        25 -> {
            val self = target as SessionState
            val composer = p1 as Composer
            val changedMask = (p2 as Int)
            if (composer.shouldExecute((changedMask and 3) != 2, changedMask and 1)) {
                val iconRes = IconResolver.get(2131231051, 0, composer)
                val borderRadius = LayoutFactory.paddingEdges(ComposeDefaults.emptyModifier, 0f, DimensionTokens.scaledDp(3), 0f, 0f, 13)
                val rippleRadius = ModifierFactory.size(borderRadius, DimensionTokens.scaledDp(24))
                val backgroundColor = LayoutFactory.padding(rippleRadius, DimensionTokens.scaledDp(4))
                // The session value is read as a number and used as the rotation applied to the
                // padded icon, which is then tinted with Ink.iconTint.
                val progress = (self.getValue() as Number).toFloat()
                val overlaySize = GraphicsModifiers.rotate(backgroundColor, progress)
                val elevationColor = Ink.iconTint
                IconButtonComposable.IconButton(
                    iconRes,
                    null,
                    overlaySize,
                    null,
                    null,
                    0.0f,
                    ColorFilters(elevationColor, 5),
                    composer,
                    IconPainter.STABLE or 0x30,
                    56
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        26 -> {
            val pairData = target as Pair<Int, Int>
            val composer = p1 as Composer
            ImageListComposable.PairContent(pairData, composer, ComposeUtils.updateChangedFlags(1))
            Unit
        }
        27 -> {
            val speedTestState = target as SpeedTestState
            val composer = p1 as Composer
            MediaStoreUris.SpeedTestContent(speedTestState, composer, ComposeUtils.updateChangedFlags(1))
            Unit
        }
        28 -> {
            val self = target as ClassificationRequest
            val composer = p1 as Composer
            TextRangeUtils.ClassificationContent(self, composer, ComposeUtils.updateChangedFlags(1))
            Unit
        }
        else -> {
            // Negative kinds and kinds above 28 all land here; p1 is ignored, and the packed
            // offset value is passed straight to onOffset.
            val self = target as SelectionHandler
            val fullScale = (p2 as OffsetValue).value
            self.onOffset(fullScale)
            Unit
        }
    }
}
