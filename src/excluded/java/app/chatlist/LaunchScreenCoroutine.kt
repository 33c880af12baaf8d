/*
 * Runs launch-time work for a screen as a coroutine body whose kind picks one of three tasks; no
 * branch suspends, and each returns Unit. invoke builds a fresh instance through create with the
 * same captured values and runs it at once. Kind 0 waits for a settled transition, marks the
 * visible back-stack entries complete and removes every ScoreMap entry except the current
 * destination's. Kinds 1 and 2 log a launch event and, when a route string matches, reset sheet
 * and screen state and refresh a permission. The six generic fields hold different types per kind,
 * as create shows.
 */
package app.chatlist

import android.content.Context
import app.access.PermissionChecker
import app.animation.TransitionState
import app.appmanager.AppManagerViewModel
import app.collection.ScoreMap
import app.items.WhatsAppCleanerViewModel
import app.navigation.AppNavigator
import app.navigation.BackStackEntry
import app.navigation.RouteNavigator
import app.permissions.PermissionStatus
import app.permissions.PermissionType
import app.runtime.BackStackEntryFlow
import app.runtime.MutableValue
import app.runtime.SnapshotValue
import app.scope.TaskScope
import app.screens.ScreenMode
import app.sheets.SheetMode
import app.suspending.SuspendTask
import app.ui2.AppLogger
import kotlin.coroutines.Continuation

/**
 * Field use per kind follows create: kind 0 keeps transition state, navigator, entry, score map,
 * visible entries and controller; kind 1 keeps route, logger, cleaner view model, context and two
 * mutable values; kind 2 keeps logger, route, two mutable values, view model and context.
 */
class LaunchScreenCoroutine(
    @JvmField val interstitialManager: Any?,
    @JvmField val extraHandler: Any?,
    @JvmField val nativeViewModel: Any?,
    @JvmField val screenContext: Any?,
    @JvmField val trackingEvent: Any?,
    @JvmField val chatsViewModel: Any?,
    continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : SuspendTask(2, continuation), Function2<TaskScope, Continuation<*>, Any?> {

    /**
     * The casts check that each captured value still has the type its kind expects; the value
     * argument is not stored in the new instance.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> = when (kind) {
        0 -> LaunchScreenCoroutine(
            interstitialManager as TransitionState?, extraHandler as AppNavigator?, nativeViewModel as BackStackEntry?,
            screenContext as ScoreMap?, trackingEvent as BackStackEntryFlow?, chatsViewModel as MainController?,
            continuation, 0
        )
        1 -> LaunchScreenCoroutine(
            interstitialManager as String?, extraHandler as AppLogger?, nativeViewModel as WhatsAppCleanerViewModel?,
            screenContext as Context?, trackingEvent as MutableValue?, chatsViewModel as MutableValue?,
            continuation, 1
        )
        else -> LaunchScreenCoroutine(
            interstitialManager as AppLogger?, extraHandler as String?, nativeViewModel as MutableValue?,
            screenContext as MutableValue?, trackingEvent as AppManagerViewModel?, chatsViewModel as Context?,
            continuation, 2
        )
    }

    override fun invoke(scope: TaskScope, continuation: Continuation<*>): Any? {
        return (create(scope, continuation) as LaunchScreenCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // These defaults are assigned to the sheet and screen values only in kinds 1 and 2.
        val screenMode = ScreenMode.DEFAULT
        val sheetMode = SheetMode.DEFAULT
        when (kind) {
            0 -> {
                val transitionState = interstitialManager as TransitionState
                val current = transitionState.transition.currentValue()
                val target = transitionState.targetState
                // Work is done only when the transition has reached its target and either the back
                // stack is empty or the target is the entry captured in nativeViewModel.
                if (current == (target as SnapshotValue).value &&
                    ((extraHandler as AppNavigator).controller.backStack.lastOrNull() as BackStackEntry? == null ||
                        (target as SnapshotValue).value == nativeViewModel as BackStackEntry?)
                ) {
                    val entries = (trackingEvent as BackStackEntryFlow).value as List<*>
                    val navigator: RouteNavigator? = chatsViewModel as MainController?
                    for (entry in entries) {
                        // Every entry in the visible list is marked complete through the
                        // controller's navigator state.
                        navigator!!.state().markComplete(entry as BackStackEntry?)
                    }
                    // drop every stored score except the one of the current destination
                    val scoreMap = screenContext as ScoreMap
                    val metadata = scoreMap.metadata
                    // With fewer than two metadata words, lastGroup is negative and no slot is
                    // scanned.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // skip groups that hold no occupied slot
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Example: for a group before lastGroup the difference is
                                // negative, its inverse is non-negative, and the shift gives 0, so
                                // all 8 slots are scanned; at lastGroup it gives 1, so only 7 are.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // The low byte is the current slot's metadata, and a value
                                    // below 128 is treated as an occupied slot.
                                    if ((slots and 0xffL) < 128L) {
                                        // Example: group 2, slot 3 gives slot index 19.
                                        val index = (group shl 3) + slot
                                        val key = scoreMap.keys[index]
                                        val score = scoreMap.values[index]
                                        // Only the key equal to the target entry id survives;
                                        // every other occupied key is removed.
                                        if (key as String? != ((target as SnapshotValue).value as BackStackEntry).id) {
                                            scoreMap.size--
                                            val meta = scoreMap.metadata
                                            val capacity = scoreMap.capacity
                                            val metaIndex = index shr 3
                                            // Example: index 19 gives metadata word 2 and a bit
                                            // shift of 24.
                                            val shift = (index and 7) shl 3
                                            // mark the slot deleted, also in its mirrored metadata copy
                                            val deleted = (meta[metaIndex] and (255L shl shift).inv()) or (254L shl shift)
                                            meta[metaIndex] = deleted
                                            // Example: with capacity 15 and index 3, the mirror
                                            // word is ((3 - 7) and 15) + 7 = 19, shifted right by
                                            // 3, so word 2 is updated.
                                            meta[(((index - 7) and capacity) + (capacity and 7)) shr 3] = deleted
                                            // Only the key is cleared; the float value stays in
                                            // the values array.
                                            scoreMap.keys[index] = null
                                        }
                                    }
                                    // Shifting by one byte brings the next slot's metadata into
                                    // the low byte.
                                    slots = slots shr 8
                                }
                                // A group with fewer than 8 scanned slots is the last one, so the
                                // scan stops there.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }
                return Unit
            }
            1 -> {
                // Nothing happens unless the route string is exactly "GoWhatsApp".
                if (interstitialManager as String? == "GoWhatsApp") {
                    (extraHandler as AppLogger).logEvent("wa_scr_launch")
                    (nativeViewModel as WhatsAppCleanerViewModel).updatePermission(
                        PermissionChecker.check(screenContext as Context?, PermissionType.STORAGE)
                    )
                    (trackingEvent as MutableValue).value = sheetMode
                    (chatsViewModel as MutableValue).value = screenMode
                }
                return Unit
            }
            else -> {
                val viewModel = trackingEvent as AppManagerViewModel?
                (interstitialManager as AppLogger).logEvent("app_manager_scr_launch")
                if (extraHandler as String? == "GoAppManager") {
                    (nativeViewModel as MutableValue).value = sheetMode
                    (screenContext as MutableValue).value = screenMode
                    // The status is first set to GRANTED and then replaced by the result of the
                    // APP_REPORT check.
                    viewModel!!.setPermissionStatus(PermissionStatus.GRANTED)
                    viewModel.updatePermission(PermissionChecker.check(chatsViewModel as Context?, PermissionType.APP_REPORT))
                }
                return Unit
            }
        }
    }
}
