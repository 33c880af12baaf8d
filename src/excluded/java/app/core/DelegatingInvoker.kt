/*
 * Packs twelve unrelated zero-argument actions into one invokable object. caseIndex picks the
 * branch, and each branch casts the inherited receiver to the type it needs, so a receiver that
 * doesn't fit its case fails with ClassCastException. The branches read two boolean flags, call e,
 * or run calls that end by closing a connection. Others build a t9.c_2 for a view, test the
 * current thread, or assign Inactive and ActiveParent states along the ancestors of an active
 * target. Any caseIndex outside 0 to 10 reaches the last branch.
 */
package app.core

import ads_mobile_sdk.cm0
import ads_mobile_sdk.vl_2
import android.os.Build
import android.os.Looper
import android.view.View
import kotlin.jvm.internal.i_2

/**
 * Only caseIndex is kept here; the other six arguments go to i_2, whose parameter order differs
 * from this constructor's.
 */
class DelegatingInvoker(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : i_2(arity, flags, owner, boundReceiver, name, signature), () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val receiver = receiver as cm0
                // The flag is read through cm0.a with false as the default and cast to Boolean;
                // case 1 does the same with a different key.
                val enabled = receiver.a("gads:attribution_reporting:enabled", false, vl_2.b_4) as Boolean
                return enabled
            }

            1 -> {
                val receiver = receiver as cm0
                val enabled = receiver.a("gads:topics_signal:enabled", false, vl_2.b_4) as Boolean
                return enabled
            }

            // Cases 2 and 3 are identical.
            2 -> {
                val receiver = receiver as d.a0_2
                receiver.e()
                return kotlin.Unit
            }

            3 -> {
                val receiver = receiver as d.a0_2
                receiver.e()
                return kotlin.Unit
            }

            // zu.g0_2.i on the scope runs first, then i, and connectionManager.f is closed last.
            4 -> {
                val receiver = receiver as l8.v_2
                zu.g0_2.i(receiver.coroutineScope, null)
                receiver.i()
                receiver.connectionManager.f.close()
                return kotlin.Unit
            }

            5 -> {
                val receiver = receiver as View
                // Both SDK branches give the same result, except that on API 30 and above h4.a_2.f
                // runs on the view first; below 29, or when b9.d0_2.a returns null, the result is
                // null.
                return if (Build.VERSION.SDK_INT >= 30) {
                    h4.a_2.f(receiver)
                    if (Build.VERSION.SDK_INT >= 29) {
                        val session = b9.d0_2.a(receiver)
                        if (session != null) {
                            val captureCallback = t9.c_2(24, session, receiver)
                            captureCallback
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 29) {
                        val session = b9.d0_2.a(receiver)
                        if (session != null) {
                            val captureCallback = t9.c_2(24, session, receiver)
                            captureCallback
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
            }

            6 -> {
                val receiver = receiver as v0.d_2
                return receiver.u()
            }

            7 -> {
                val receiver = receiver as ug.c_2
                // The cast is unused here and in cases 8 and 9, but it still throws for a receiver
                // that is not a ug.c_2.
                return Thread.currentThread().name.contains("Firebase Background Thread #")
            }

            8 -> {
                val receiver = receiver as ug.c_2
                return Thread.currentThread().name.contains("Firebase Blocking Thread #")
            }

            9 -> {
                val receiver = receiver as ug.c_2
                return !Looper.getMainLooper().isCurrentThread
            }

            10 -> {
                val receiver = receiver as x1.i_2
                val refreshTargets = receiver.c
                val pendingNodes = receiver.d
                val focusOwner = receiver.a
                // A null target marks every pending node Inactive; an attached target rebuilds
                // states along its ancestors; a detached target does neither and goes straight to
                // the shared steps at the end.
                val activeTarget = focusOwner.f()
                if (activeTarget == null) {
                    // Walks every occupied slot of the set and marks its node inactive.
                    val elements = pendingNodes.b
                    val metadata = pendingNodes.a
                    // With fewer than two Longs in metadata, lastGroup is negative and no group is
                    // scanned.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var groupIndex = 0
                        while (true) {
                            val group = metadata[groupIndex]
                            // A group is skipped only when each of its eight bytes has the top bit
                            // set and the lowest bit clear; such bytes are never below 128, so a
                            // skipped group holds no slot the inner loop would mark.
                            if (((((group.inv() shl 7) and group) and -0x7f7f7f7f7f7f7f80)) != -0x7f7f7f7f7f7f7f80) {
                                // With groupIndex 2 and lastGroup 2, (0).inv() is -1 and ushr 31
                                // gives 1, so the last group scans 7 slots and the check below
                                // ends the scan; earlier groups give a non-negative inv(), 0 after
                                // the shift, and 8 slots.
                                val groupSize = 8 - (((groupIndex - lastGroup).inv() ushr 31))
                                var slot = 0
                                var bits = group
                                while (slot < groupSize) {
                                    // A low byte under 128 marks an occupied slot, whose element
                                    // sits at groupIndex * 8 + slot; for example, group 1 slot 3
                                    // reads elements[11].
                                    if ((bits and 0xff) < 128) {
                                        val element = elements[(groupIndex shl 3) + slot]
                                        (element as x1.g_2).B(x1.z_2.Inactive)
                                    }
                                    bits = bits shr 8
                                    slot++
                                }
                                if (groupSize != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastGroup) {
                                break
                            }
                            groupIndex++
                        }
                    }
                } else if (activeTarget.isAttached()) {
                    // When c on refreshTargets holds for the target, w0 runs before v0 reads
                    // targetState.
                    if (refreshTargets.c(activeTarget)) {
                        activeTarget.w0()
                    }
                    val targetState = activeTarget.v0()
                    if (!activeTarget.node.isAttached()) {
                        o2.a_2.b("visitAncestors called on an unattached node")
                    }
                    var node = activeTarget.node as s1.p_2?
                    var layoutNode = r2.k_2.r(activeTarget)
                    // targetCount counts nodes with the 1024 kind bit from the target outward;
                    // pending nodes met while it is at most 1 get targetState, and later ones get
                    // ActiveParent.
                    var targetCount = 0
                    while (layoutNode != null) {
                        // 5120 is 1024 plus 4096, so a layout node's chain is searched only when
                        // its children's aggregate kinds contain either bit.
                        if (((layoutNode.G.g as s1.p_2).aggregateChildKindSet and 5120) != 0) {
                            while (node != null) {
                                if ((node.kindSet and 5120) != 0) {
                                    if ((node.kindSet and 1024) != 0) {
                                        targetCount++
                                    }
                                    // Only x1.g_2 nodes for which pendingNodes.c holds are updated
                                    // and then passed to l; the sweep after the walk marks every
                                    // element the set still holds as Inactive.
                                    if (node is x1.g_2 && pendingNodes.c(node)) {
                                        if (targetCount <= 1) {
                                            (node as x1.g_2).B(targetState)
                                        } else {
                                            (node as x1.g_2).B(x1.z_2.ActiveParent)
                                        }
                                        pendingNodes.l(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        // The walk climbs to the layout parent given by u and resumes at the node
                        // from its G.f, stopping when u returns null.
                        layoutNode = layoutNode.u()
                        node = if (layoutNode != null) {
                            val nodes = layoutNode.G
                            if (nodes != null) nodes.f as r2.w1_2? else null
                        } else null
                    }
                    // Nodes left in the set are no longer on the focused path.
                    val elements = pendingNodes.b
                    val metadata = pendingNodes.a
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var groupIndex = 0
                        while (true) {
                            val group = metadata[groupIndex]
                            if (((((group.inv() shl 7) and group) and -0x7f7f7f7f7f7f7f80)) != -0x7f7f7f7f7f7f7f80) {
                                val groupSize = 8 - (((groupIndex - lastGroup).inv() ushr 31))
                                var slot = 0
                                var bits = group
                                while (slot < groupSize) {
                                    if ((bits and 0xff) < 128) {
                                        val element = elements[(groupIndex shl 3) + slot]
                                        (element as x1.g_2).B(x1.z_2.Inactive)
                                    }
                                    bits = bits shr 8
                                    slot++
                                }
                                if (groupSize != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastGroup) {
                                break
                            }
                            groupIndex++
                        }
                    }
                }
                // This runs on all three paths; focusOwner.c() is called when no target is active
                // or when focusOwner.c reports Inactive.
                if (focusOwner.f() == null || focusOwner.c.v0() == x1.z_2.Inactive) {
                    focusOwner.c()
                }
                // b is called on both sets and e is set to false before every return from this
                // case.
                refreshTargets.b()
                pendingNodes.b()
                receiver.e = false
                return kotlin.Unit
            }

            else -> {
                // This branch is reached for every caseIndex outside 0 to 10.
                val receiver = receiver as y.k0_2
                return x1.b0_2.y0(receiver.h)
            }
        }
    }
}
