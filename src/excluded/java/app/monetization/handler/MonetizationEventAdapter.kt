/*
 * Routes a one-argument callback to one of several unrelated receivers, and the kind fixed at
 * construction picks the behavior. Each branch casts the stored receiver and the argument to the
 * types it expects, so a mismatched pairing fails with a ClassCastException. The branches do
 * different jobs: ad info is rewritten through flag-gated rules, table changes go out to
 * observers, key events become text commits or edit commands, and sync updates are scheduled. The
 * rest register selection callbacks, activate or tear down an item cache, or forward errors.
 */
package app.monetization.handler

import android.util.Log
import android.view.KeyCharacterMap
import app.coroutines.ErrorHandler
import app.coroutines.launch
import app.database.InvalidationTracker
import app.geometry.PackedPosition
import app.input.key.KeyInput
import app.input.key.KeyInputs
import app.items.ItemCache
import app.items.key.ItemKey
import app.monetization.conditions.ConditionFlags
import app.nodes.Nodes
import app.sync.PendingUpdate
import app.sync.SyncController
import app.sync.session.SyncSession
import app.sync.session.SyncSessionKey
import app.text.edit.TextRecord
import app.text.input.TextInputHandler
import app.text.model.TextCommit
import app.text.selection.TextSelectionSession
import com.mobile.monetization.core.models.ad.local.AdInfo
import kotlin.concurrent.withLock
import kotlin.jvm.internal.FunctionReference

class MonetizationEventAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * The result depends on kind: the mapped AdInfo for 0, whether the key was consumed for 2, and
     * Unit otherwise.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val adInfo = p1 as AdInfo
                var newAdInfo = adInfo
                (receiver as ActivityHolder).manager.mappings.rules.filterKeys { ConditionFlags.flags[it] == true }.values.forEach { value ->
                    value.forEach {
                        val i = it.input
                        val o = it.output
                        // Each non-empty input field becomes one equality test, and an empty field
                        // sets no condition.
                        val tempConditionList = listOfNotNull<Boolean>(
                            i.adUnitId.ifEmpty { null }?.let { it == newAdInfo.adUnitId },
                            i.adType.ifEmpty { null }?.let { it == newAdInfo.adType },
                            i.adTAG.ifEmpty { null }?.let { it == newAdInfo.adTag },
                            i.matchedTAG.ifEmpty { null }?.let { it == newAdInfo.matchedTag },
                        )
                        // A rule with no input fields set, or with any failed test, is skipped.
                        // For example, a rule that sets only adType matches every ad of that type
                        // whatever its unit or tags.
                        if (tempConditionList.isEmpty() || tempConditionList.any { !it }) return@forEach
                        // An empty output field keeps the current value, so a rule that sets only
                        // adUnitId changes just that field.
                        newAdInfo = newAdInfo.run {
                            AdInfo(
                                o.adUnitId.ifEmpty { adUnitId },
                                o.adType.ifEmpty { adType },
                                o.adTAG.ifEmpty { adTag },
                                o.matchedTAG.ifEmpty { matchedTag },
                            )
                        }
                    }
                }
                // This relies on AdInfo equality, so the log line appears only when some rule
                // actually changed a field.
                if (adInfo != newAdInfo) Log.d(
                    "MonetizationHandler",
                    "appAdsMappings: mapped $adInfo to $newAdInfo",
                )
                newAdInfo
            }

            1 -> {
                p1 as Set<*>
                val receiver = this.receiver as InvalidationTracker
                // The observers are copied under the lock, so notifications run without holding it
                // and are unaffected by concurrent registration changes.
                val observers = receiver.lock.withLock { receiver.observers.values.toList() }
                // Each registered observer is told which tables changed.
                observers.forEach { it.notifyByTableIds(p1 as Set<Int>) }
                Unit
            }

            2 -> {
                val event = (p1 as KeyInput).nativeEvent
                val receiver = this.receiver as TextInputHandler
                val buffer = receiver.buffer
                val commitEnabled = receiver.commitEnabled
                var isConsumed = false
                val immediateCommit: TextCommit? =
                    if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                        val deadKey = receiver.deadKey
                        val code = event.unicodeChar

                        // 0x80000000 | codepoint = leading accent (dead key)
                        val committed: Int? = if ((code and 0x80000000.toInt()) != 0) {
                            // The accent is stored with the flag bit masked off, and nothing is
                            // committed until the next key arrives.
                            deadKey.pending = code and 0x7FFFFFFF
                            null
                        } else {
                            val pending = deadKey.pending
                            if (pending != null) {
                                deadKey.pending = null
                                // getDeadChar returns 0 when the accent and key don't combine. In
                                // that case the plain key is committed and the accent is dropped.
                                KeyCharacterMap.getDeadChar(pending, code).takeIf { ch -> ch != 0 } ?: code
                            } else {
                                code
                            }
                        }
                        committed?.let { TextCommit(StringBuilder().appendCodePoint(it).toString(), 1) }
                    } else {
                        null
                    }
                if (immediateCommit != null) {
                    // When commits are disabled the key is not consumed, although any dead-key
                    // state above has already been updated.
                    if (commitEnabled) {
                        receiver.emit(listOf(immediateCommit))
                        buffer.composition = null
                        isConsumed = true
                    }
                } else if (KeyInputs.type(event) == 2) {
                    val action = receiver.keyActions.lookup(event)
                    // An action that consumes input runs only while commits are enabled.
                    if (action != null && (!action.consumes || commitEnabled)) {
                        var consumed = true
                        val command: (TextRecord) -> Unit = { edit ->
                            if (!action.apply(edit, receiver)) consumed = false
                        }
                        val value = receiver.value
                        val edit = TextRecord(value, receiver.mapping, receiver.state.layout(), buffer)
                        command(edit)
                        // onValueChange fires only when the command altered the text or the
                        // selection.
                        if (edit.selection != value.selection || edit.text != value.text) {
                            receiver.onValueChange(value.copy(edit.text, edit.selection))
                        }
                        // The tracker is marked dirty whenever an action ran, even if nothing
                        // changed.
                        receiver.tracker?.dirty = true
                        isConsumed = consumed
                    }
                }
                isConsumed
            }

            3 -> {
                val position = (p1 as PackedPosition).value
                val receiver = this.receiver as SyncController
                val session = Nodes.findNearest(receiver, SyncSessionKey) as SyncSession?
                if (session != null) {
                    val update = PendingUpdate(receiver, position)
                    // The request runs asynchronously in the receiver's scope, so invoke returns
                    // before the update happens.
                    launch(receiver.coroutineScope) {
                        receiver.requestUpdate(session, position, update)
                    }
                }
                Unit
            }

            4 -> {
                (receiver as TextSelectionSession).callbacks.register(p1 as Function1<*, *>)
                Unit
            }

            5 -> {
                val b = p1 as Boolean
                val receiver = this.receiver as ItemCache
                val keys = receiver.slots
                if (b) {
                    receiver.activate()
                } else {
                    // Cancellations are launched only when a scope exists, but the clearing and
                    // deactivation below happen either way.
                    if (receiver.scope != null) {
                        val elements = keys.elements
                        val metadata = keys.metadata
                        // Take a metadata array of size 3: lastIndex is 1, so groups 0 and 1 are
                        // scanned.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            // Each metadata long covers 8 slots; a byte below 0x80 marks an occupied slot
                            while (true) {
                                var slot = metadata[i]
                                // A group is skipped only when every byte has its high bit set and
                                // its low bit clear, which leaves no occupied slot in it.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // count is 8 for every group before the last and 7 for the
                                    // last. With lastIndex 1 and i 0, (-1).inv() is 0, giving 8.
                                    // With i 1, 0.inv() is -1, which shifts down to 1, giving 7.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        if ((slot and 0xffL) < 128L) {
                                            // Slot j of group i sits at element index i*8+j. The
                                            // key is captured here, so the clear below does not
                                            // affect the coroutine.
                                            val key = elements[(i shl 3) + j] as ItemKey
                                            launch(receiver.coroutineScope) {
                                                receiver.cancelItem(key)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    // Only the last group has a count other than 8, so this ends
                                    // the scan there.
                                    if (count != 8) break
                                }
                                if (i == lastIndex) break
                                i++
                            }
                        }
                        receiver.currentKey?.let { key ->
                            launch(receiver.coroutineScope) {
                                receiver.cancelCurrent(key)
                            }
                        }
                    }
                    // The clear happens synchronously, so the launched cancellations run after the
                    // set is already empty, using the keys captured above.
                    keys.clear()
                    receiver.currentKey = null
                    receiver.deactivate()
                }
                Unit
            }

            else -> {
                // Every unlisted kind lands here, so its argument must be a Throwable.
                val e = p1 as Throwable
                (receiver as ErrorHandler).handle(e)
                Unit
            }
        }
    }
}
