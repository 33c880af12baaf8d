/*
 * Packs five captured values and an integer mode into one two-argument function and, on invoke,
 * casts them back for the branch that mode selects. Most branches call a screen composable,
 * passing the first argument as the Composer and fixed changed flags. Mode 3 instead handles one
 * pointer event, reporting zoom and pan and writing into three Ref holders shared with whoever
 * built it, and mode 6 emits a layout node by hand. Each constructor must put values in the slots
 * its mode's branch casts from, or invoke fails with a ClassCastException.
 */
package app.lambda

import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.lifecycle.ViewModel
import app.apk.ApkFilesViewModel
import app.duplicates.DuplicatesUiState
import app.duplicates.DuplicatesViewModel
import app.duplicates.list.DuplicatesContent
import app.duplicates.screen.DuplicatesScreen
import app.emptyfolders.EmptyFoldersViewModel
import app.files.ApkFilesScreen
import app.files.EmptyFoldersScreen
import app.gestures.consumeChanges
import app.images.ImagesViewModel
import app.images.screen.ImagesScreen
import app.largefiles.LargeFilesViewModel
import app.largefiles.screen.LargeFilesScreen
import app.music.AudioFilesViewModel
import app.music.screen.AudioFilesScreen
import app.navigation.AppNavigator
import app.screenshots.ScreenshotsViewModel
import app.screenshots.options.ScreenshotsOptions
import app.screenshots.screen.ScreenshotsScreen
import app.videos.VideosViewModel
import app.videos.screen.VideosScreen
import app.whatsapp.WhatsAppScreen
import app.whatsapp.WhatsAppViewModel
import kotlin.jvm.internal.Ref

/**
 * Only mode decides how the five untyped slots are read; their types are not checked until invoke
 * casts them.
 */
class ComposeLambda private constructor(
    private val mode: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val fifth: Any,
) : (Any?, Any?) -> Any {

    /**
     * Fixes mode 3 and keeps the parameters in slot order, matching the casts in the gesture
     * branch.
     */
    constructor(
        canTransform: (Offset, Float) -> Boolean,
        onGesture: (Offset, Offset, Float, Long) -> Unit,
        transformed: Ref.BooleanRef,
        multiTouch: Ref.BooleanRef,
        lastChange: Ref.ObjectRef<PointerInputChange>
    ) : this(3, canTransform, onGesture, transformed, multiTouch, lastChange)

    /**
     * The only constructor that takes the mode from its caller, so every branch except 3, 6 and 10
     * is built through it; the view model always goes in the fifth slot.
     */
    constructor(
        first: Any,
        second: Any,
        third: Any,
        fourth: Any,
        viewModel: ViewModel,
        flags: Int,
        mode: Int
    ) : this(mode, first, second, third, fourth, viewModel)

    /**
     * Fixes mode 10 and stores navigator before viewModel, the reverse of the parameter order; the
     * mode 10 branch reads them from the fourth and fifth slots to match.
     */
    constructor(
        title: String,
        firstState: MutableState<Boolean>,
        secondState: MutableState<Boolean>,
        viewModel: DuplicatesViewModel,
        navigator: AppNavigator,
        flags: Int
    ) : this(10, title, firstState, secondState, navigator, viewModel)

    /**
     * Fixes mode 6 and swaps the last two arguments, so onDismiss is the fourth slot and overlay
     * the fifth, as the mode 6 branch expects.
     */
    constructor(
        modifier: Modifier,
        sizeState: MutableState<*>,
        content: (Composer, Int) -> Unit,
        overlay: v0.c_2,
        onDismiss: () -> Unit
    ) : this(6, modifier, sizeState, content, onDismiss, overlay)

    /**
     * target is the PointerEvent in mode 3 and the Composer everywhere else. changed is read only
     * in mode 3, as a Boolean, and in mode 6, as Int flags. Mode 3 returns true and all other
     * branches return Unit.
     */
    override operator fun invoke(target: Any?, changed: Any?): Any {
        return when (mode) {
            0 -> {
                val state = first as DuplicatesUiState
                val firstAction = second as (Any?) -> Unit
                val secondAction = third as (Any?) -> Unit
                val onBack = fourth as () -> Unit
                val viewModel = fifth as DuplicatesViewModel
                // Mode 0 is the only branch that passes 49 instead of 1 to updateChangedFlags.
                DuplicatesContent(
                    state, firstAction, secondAction, onBack, viewModel,
                    target as Composer, updateChangedFlags(49)
                )
                Unit
            }
            1 -> {
                val title = first as String
                val firstState = second as MutableState<Boolean>
                val secondState = third as MutableState<Boolean>
                val navigator = fourth as AppNavigator
                val viewModel = fifth as LargeFilesViewModel
                LargeFilesScreen(
                    title, firstState, secondState, navigator, viewModel,
                    target as Composer, updateChangedFlags(1)
                )
                Unit
            }
            2 -> {
                val firstState = first as MutableState<Boolean>
                val secondState = second as MutableState<Boolean>
                val navigator = third as AppNavigator
                // Mode 2 keeps the title in the fourth slot, not the first as most screen branches
                // do.
                val title = fourth as String
                val viewModel = fifth as ApkFilesViewModel
                ApkFilesScreen(
                    firstState, secondState, navigator, title, viewModel,
                    target as Composer, updateChangedFlags(1)
                )
                Unit
            }
            3 -> {
                val canTransform = first as (Offset, Float) -> Boolean
                val onGesture = second as (Offset, Offset, Float, Long) -> Unit
                val transformed = third as Ref.BooleanRef
                val multiTouch = fourth as Ref.BooleanRef
                val lastChange = fifth as Ref.ObjectRef<PointerInputChange>
                val event = target as PointerEvent
                // Zoom and pan are computed only when changed is true; an event with zoom 1f and
                // pan Offset.Zero skips the callback but still sets transformed.
                if (changed as Boolean) {
                    val zoom = event.calculateZoom()
                    val pan = event.calculatePan()
                    if (zoom != 1f || pan != Offset.Zero) {
                        val centroid = event.calculateCentroid(useCurrent = true)
                        // Reading changes[0] needs at least one change in the event; an empty list
                        // throws here and again below.
                        val uptime = event.changes[0].uptimeMillis
                        // If canTransform rejects this pan and zoom, neither onGesture nor
                        // consumeChanges runs, though transformed is still set.
                        if (canTransform(pan, zoom)) {
                            onGesture(centroid, pan, zoom, uptime)
                            consumeChanges(event)
                        }
                    }
                    transformed.element = true
                }
                val changes = event.changes
                // Any second pointer sets multiTouch; this branch never clears it, so it stays
                // true for later events.
                if (changes.size > 1) {
                    multiTouch.element = true
                }
                // Recorded even when changed is false, so lastChange follows every event passed
                // in.
                lastChange.element = changes[0]
                true
            }
            4 -> {
                val title = first as String
                // The second slot holds ScreenshotsOptions here, so mode 4 carries no navigator.
                val options = second as ScreenshotsOptions
                val firstState = third as MutableState<Boolean>
                val secondState = fourth as MutableState<Boolean>
                val viewModel = fifth as ScreenshotsViewModel
                ScreenshotsScreen(
                    title, options, firstState, secondState, viewModel,
                    target as Composer, updateChangedFlags(1)
                )
                Unit
            }
            5 -> {
                val title = first as String
                val firstState = second as MutableState<Boolean>
                val secondState = third as MutableState<Boolean>
                val navigator = fourth as AppNavigator
                val viewModel = fifth as EmptyFoldersViewModel
                EmptyFoldersScreen(
                    title, firstState, secondState, navigator, viewModel,
                    target as Composer, updateChangedFlags(1)
                )
                Unit
            }
            6 -> {
                val modifier = first as Modifier
                val sizeState = second as MutableState<*>
                val content = third as (Composer, Int) -> Unit
                val onDismiss = fourth as () -> Unit
                val overlay = fifth as v0.c_2
                val composer = target as Composer
                val flags = changed as Int
                // (flags and 3) != 2 counts as a parameter change: flags 0 or 1 runs the body,
                // while flags 2 gives 2 and 3 = 2, letting the composer skip this group.
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // The value is built from sizeState only when the slot still holds
                    // Composer.Empty, then reused on every recomposition even if sizeState
                    // changes.
                    var onLayout = composer.rememberedValue()
                    if (onLayout === Composer.Empty) {
                        onLayout = a0.b3_2(sizeState, 7)
                        composer.updateRememberedValue(onLayout)
                    }
                    // The cast expects a one-argument function in the remembered slot; any other
                    // value there throws.
                    val boxModifier = p2.a0_2.m(modifier, onLayout as Function1<Any?, Unit>)
                    val measurePolicy: MeasurePolicy = e0.n_2.d(s1.c_2.a, true)
                    // The key hash, composition locals and materialized modifier are captured
                    // before the node starts and written into it below.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(boxModifier)
                    val factory = r2.f_2.b
                    // emits the layout node and applies its properties
                    composer.startReusableNode()
                    // While inserting, a fresh node is built from factory; on recomposition the
                    // node already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // These writes must follow createNode or useNode and precede the children,
                    // while this node is current.
                    e1.j.z(composer, measurePolicy, r2.f_2.e)
                    e1.j.z(composer, localMap, r2.f_2.d)
                    e1.j.t(composer, keyHash, r2.f_2.f)
                    e1.j.w(composer, r2.f_2.g)
                    e1.j.z(composer, materialized, r2.f_2.c)
                    // content and overlay both run before endNode, so what they emit is nested in
                    // this node, content first and with 0 as its changed flags.
                    content(composer, 0)
                    overlay.b(onDismiss, composer, 6)
                    composer.endNode()
                } else {
                    // When skipping, the node and its children stay as the previous composition
                    // left them.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val title = first as String
                val firstState = second as MutableState<Boolean>
                val secondState = third as MutableState<Boolean>
                val navigator = fourth as AppNavigator
                val viewModel = fifth as VideosViewModel
                VideosScreen(
                    title, firstState, secondState, navigator, viewModel,
                    target as Composer, updateChangedFlags(1)
                )
                Unit
            }
            8 -> {
                val title = first as String
                val firstState = second as MutableState<Boolean>
                val secondState = third as MutableState<Boolean>
                // The fourth slot is a plain callback here, not an AppNavigator.
                val onBack = fourth as () -> Unit
                val viewModel = fifth as WhatsAppViewModel
                WhatsAppScreen(
                    title, firstState, secondState, onBack, viewModel,
                    target as Composer, updateChangedFlags(1)
                )
                Unit
            }
            9 -> {
                val title = first as String
                val firstState = second as MutableState<Boolean>
                val secondState = third as MutableState<Boolean>
                val navigator = fourth as AppNavigator
                val viewModel = fifth as AudioFilesViewModel
                AudioFilesScreen(
                    title, firstState, secondState, navigator, viewModel,
                    target as Composer, updateChangedFlags(1)
                )
                Unit
            }
            10 -> {
                val title = first as String
                val firstState = second as MutableState<Boolean>
                val secondState = third as MutableState<Boolean>
                val viewModel = fifth as DuplicatesViewModel
                val navigator = fourth as AppNavigator
                // The view model is passed before the navigator here, unlike the other screen
                // branches.
                DuplicatesScreen(
                    title, firstState, secondState, viewModel, navigator,
                    target as Composer, updateChangedFlags(1)
                )
                Unit
            }
            else -> {
                // Any mode outside 0 to 10 lands here, with the navigator in the second slot
                // instead of the fourth.
                val title = first as String
                val navigator = second as AppNavigator
                val firstState = third as MutableState<Boolean>
                val secondState = fourth as MutableState<Boolean>
                val viewModel = fifth as ImagesViewModel
                ImagesScreen(
                    title, navigator, firstState, secondState, viewModel,
                    target as Composer, updateChangedFlags(1)
                )
                Unit
            }
        }
    }
}
