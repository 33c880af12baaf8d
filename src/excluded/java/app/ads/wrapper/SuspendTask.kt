/*
 * Runs one of four pointer gestures inside the Holder scope it is invoked with, choosing by kind
 * and casting the untyped fields to what that gesture needs. The public constructors fix the field
 * layout: the popup one puts the scope in extra and the state in target, the tap one fills all
 * three, and the target-only one leaves the rest null and relies on the caller's kind. Each branch
 * reads events through awaitEvent or helper calls in a fixed pass and reports only through the
 * objects it was given: a popup, a NavController offset, a ScrollState callback and focus, or a
 * TapCounter.
 */
package app.ads.wrapper

import app.checks.Checks
import app.focus.FocusTarget
import app.geometry.Offset
import app.gestures.StringResolver
import app.input.Holder
import app.input.Phase
import app.input.SelectionItem
import app.input.SelectionMatcher
import app.items.WhatsAppCleanerKt
import app.multivalue.NodeVector
import app.navigation.NavController
import app.nodes.DelegatingNode
import app.nodes.Nodes
import app.platform.ViewConfig
import app.scroll.ScrollState
import app.tasks.CoroutineHelpers
import app.tasks.SlopCalculator
import app.text.SelectionObserver
import app.tree.TreeNode
import app.ui.PopupState
import app.ui.node.TapCounter
import com.google.gson.internal.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pointer handler whose behaviour is chosen by [kind]:
 * 0 reacts to mouse events of type 4 and 5, 1 stores the offset between the first down and the
 * release of all pointers, 2 waits for a press that moves past the touch slop in time and then
 * fires the target's callback, any other value counts consecutive taps.
 */
class SuspendTask private constructor(
    val kind: Int,
    val tapCounter: Any?,
    val extra: Any?,
    val target: Any?,
) : suspend (Holder) -> Unit {

    /**
     * Kind 3 has no branch of its own and lands in the else branch, the tap counter.
     */
    constructor(
        tapCounter: TapCounter,
        handler: c_2,
        observer: SelectionObserver,
    ) : this(3, tapCounter, handler, observer)

    /**
     * With kind 1 the target must be a NavController and with kind 2 a ScrollState; kinds 0 and 3
     * need fields this constructor leaves null.
     */
    constructor(target: Any?, kind: Int) : this(kind, null, null, target)

    constructor(
        scope: CoroutineScope,
        state: PopupState,
    ) : this(0, null, scope, state)

    /**
     * Kind 0 loops without end and stops only when its coroutine is cancelled; the other kinds
     * handle one gesture and return.
     */
    override suspend fun invoke(scope: Holder) {
        when (kind) {
            0 -> {
                val state = target as PopupState
                while (true) {
                    val event = scope.awaitEvent(Phase.Main)
                    // Only the first change's type is tested; when it is 2, event type 4 launches
                    // a StateActionTask on the stored scope and type 5 dismisses at once.
                    if (event.changes[0].type == 2) {
                        val type = event.type
                        if (type == 4) {
                            (extra as CoroutineScope).launch(block = StateActionTask(state, 1))
                        } else if (type == 5) {
                            state.dismiss()
                        }
                    }
                }
            }
            1 -> {
                val holder = target as NavController
                // The offset is reset to zero as soon as the first down arrives, so the previous
                // gesture's value does not linger during this one.
                val down = CoroutineHelpers.awaitFirstDown(scope, false, Phase.Initial)
                holder.offset.setValue(Offset(0L))
                // Wait until every pointer of an event has been released.
                var event = scope.awaitEvent(Phase.Initial)
                while (!event.changes.all { SelectionMatcher.isReleased(it) }) {
                    event = scope.awaitEvent(Phase.Initial)
                }
                // Stores up minus down; for example a down at (10, 20) and an up at (40, 5) store
                // (30, -15).
                val up = event.changes[0]
                holder.offset.setValue(
                    Offset(Offset.subtract(up.position, down.position)),
                )
            }
            2 -> {
                val handler = target as ScrollState
                // Only down types 3 and 4 go on; any other type returns without consuming
                // anything.
                val down = CoroutineHelpers.awaitFirstDown(scope, true, Phase.Initial)
                val type = down.type
                val position = down.position
                if (type != 3 && type != 4) {
                    return
                }
                // The position packs the x bits in the high and the y bits in the low 32 bits.
                val xBits = (position shr 32).toInt()
                val yBits = (position and 0xffffffffL).toInt()
                // The owner size packs width high and height low like the position, so each half
                // bounds one axis; with width 100, an x of 120 is outside.
                val inBounds =
                    Float.fromBits(xBits) >= 0.0f &&
                        Float.fromBits(xBits) < (scope.owner.size shr 32).toInt() &&
                        Float.fromBits(yBits) >= 0.0f &&
                        Float.fromBits(yBits) < (0xffffffffL and scope.owner.size).toInt()
                // An active handler whose down lies outside its bounds listens in the Main pass;
                // every other case uses Initial.
                val pass = if (!handler.passive && !inBounds) Phase.Main else Phase.Initial
                var release: SelectionItem? = null
                while (true) {
                    val event = scope.awaitEvent(pass)
                    // Follows the same pointer by id, ignoring consumed changes and ones no longer
                    // pressed.
                    release =
                        event.changes.firstOrNull {
                            !it.isConsumed() && SelectionMatcher.sameId(it.id, down.id) && it.pressed
                        }
                    // The wait fails when the pointer is lost, released or consumed, when
                    // pressTimeout has passed since the down, or when the event status is 2; with
                    // a 100 ms timeout, a change 100 ms after the down already fails.
                    if (release == null ||
                        release.uptimeMillis - down.uptimeMillis >= scope.config().pressTimeout() ||
                        event.status == 2
                    ) {
                        release = null
                        break
                    }
                    // Only a move strictly farther than touchSlop from the down succeeds; shorter
                    // moves keep waiting for the next event.
                    if (Offset.distance(Offset.subtract(release.position, down.position)) >
                        scope.config().touchSlop()
                    ) {
                        break
                    }
                }
                if (release == null) {
                    return
                }
                // A passive handler skips the focus search and goes straight to the callback.
                if (!handler.passive) {
                    // Activate the first focus target on this node or, failing that, among its children.
                    var current: TreeNode? = handler.node
                    // Holds extra delegates when a node has more than one with bit 0x400, to be
                    // taken back through Nodes.pop once the current path runs out.
                    var pending: NodeVector? = null
                    while (true) {
                        // Current becomes null once the node and its delegates offer no
                        // FocusTarget; the search then moves on to descendants.
                        if (current == null) {
                            if (!handler.node.isAttached) {
                                Checks.illegalState("visitChildren called on an unattached node")
                            }
                            // Work list for a search of the children, seeded with the first child
                            // or, when there is none, with what Nodes.addChildren adds.
                            val branches = NodeVector(arrayOfNulls<TreeNode>(16))
                            val firstChild = handler.node.child
                            if (firstChild == null) {
                                Nodes.addChildren(branches, handler.node)
                            } else {
                                branches.add(firstChild)
                            }
                            search@ while (true) {
                                var size = branches.size
                                if (size == 0) {
                                    break
                                }
                                size--
                                val branch = branches.removeAt(size) as TreeNode
                                // A branch whose aggregate kind set lacks bit 0x400 holds no
                                // candidate itself, so only its children are queued.
                                if ((branch.aggregateChildKindSet and 0x400) == 0) {
                                    Nodes.addChildren(branches, branch)
                                    continue
                                }
                                var entry: TreeNode? = branch
                                // Walks down the branch's child chain to the first node whose own
                                // kind set has bit 0x400; the end of the chain moves on to the
                                // next branch.
                                chain@ while (true) {
                                    if (entry == null) {
                                        continue@search
                                    }
                                    // The same delegate walk as the top-level loop runs here; the
                                    // first FocusTarget found gets focus and ends the whole
                                    // search, otherwise the next branch is tried.
                                    if ((entry.kindSet and 0x400) != 0) {
                                        var delegates: NodeVector? = null
                                        while (entry != null) {
                                            if (entry is FocusTarget) {
                                                FocusTarget.requestFocus(entry)
                                                break@chain
                                            }
                                            if ((entry.kindSet and 0x400) != 0 && entry is DelegatingNode) {
                                                var delegate = entry.delegate
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        // One matching delegate is followed directly; from
                                                        // the second on, the held entry and each further
                                                        // delegate go onto delegates to be visited later.
                                                        count++
                                                        if (count == 1) {
                                                            entry = delegate
                                                        } else {
                                                            if (delegates == null) {
                                                                delegates = NodeVector(arrayOfNulls<TreeNode>(16))
                                                            }
                                                            if (entry != null) {
                                                                delegates.add(entry)
                                                                entry = null
                                                            }
                                                            delegates.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            entry = Nodes.pop(delegates)
                                        }
                                        continue@search
                                    }
                                    entry = entry.child
                                }
                                // Reached only after focus was requested, so the branch loop
                                // stops.
                                break
                            }
                            // Leaves the outer loop whether or not a target was found among the
                            // children.
                            break
                        }
                        // The node itself and its delegates are tried before any child.
                        if (current is FocusTarget) {
                            FocusTarget.requestFocus(current)
                            break
                        }
                        // Same delegate walk as in the child search, with pending as the work
                        // list.
                        if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                            var delegate = current.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (pending == null) {
                                            pending = NodeVector(arrayOfNulls<TreeNode>(16))
                                        }
                                        if (current != null) {
                                            pending.add(current)
                                            current = null
                                        }
                                        pending.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        // With no single delegate to follow, the next pending node is taken; a
                        // null result hands over to the child search.
                        current = Nodes.pop(pending)
                    }
                }
                // The callback runs whether or not a focus target was found, then the change that
                // passed is consumed so later handlers see it as taken.
                handler.callback.invoke()
                release.consume()
                // Consume the rest of this pointer's changes until it is no longer pressed.
                while (true) {
                    val event = scope.awaitEvent(Phase.Initial)
                    val change =
                        event.changes.firstOrNull {
                            !it.isConsumed() && SelectionMatcher.sameId(it.id, down.id) && it.pressed
                        } ?: break
                    change.consume()
                }
            }
            else -> {
                // The count lives on the TapCounter, so it carries over from one invocation to the
                // next.
                val observer = target as SelectionObserver
                val counter = tapCounter as TapCounter
                val event = StringResolver.nextEvent(scope)
                val configuration = counter.configuration as ViewConfig
                val previous = counter.lastChange as SelectionItem?
                val change = event.changes[0]
                // A tap counts as repeated only within tapTimeout of the previous change and
                // closer than the slop for that change's type; with a 300 ms timeout and an 8 px
                // slop, taps 200 ms and 3 px apart raise the count from 1 to 2, anything else
                // resets it to 1.
                if (previous != null &&
                    change.uptimeMillis - previous.uptimeMillis < configuration.tapTimeout()
                ) {
                    val slop = SlopCalculator.slopFor(configuration, previous.type)
                    if (Offset.distance(Offset.subtract(previous.position, change.position)) < slop) {
                        counter.count++
                    } else {
                        counter.count = 1
                    }
                } else {
                    counter.count = 1
                }
                // Stored after counting so the next event is compared with this one.
                counter.lastChange = change
                val fromMouse = WhatsAppCleanerKt.isMouse(event)
                // Mouse events with a button bit from 0x21 and no consumed change go to
                // handleButtonPress together with the counter, and the tap path is skipped.
                if (fromMouse && (event.buttons and 0x21) != 0 &&
                    event.changes.none { it.isConsumed() }
                ) {
                    StringResolver.handleButtonPress(scope, extra as c_2, counter, event)
                    return
                }
                // Mouse events that fail the test above are dropped here; touch events go to the
                // single or repeated tap handler by count.
                if (!fromMouse) {
                    val count = counter.count
                    if (count == 1) {
                        StringResolver.handleSingleTap(scope, observer, event)
                    } else {
                        StringResolver.handleRepeatedTap(scope, observer, event, count)
                    }
                }
            }
        }
    }
}
