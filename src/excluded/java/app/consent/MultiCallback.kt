/*
 * Packs many unrelated one-argument callbacks into one Function1 that switches on kind and casts
 * both captured and the argument to the types that branch expects. A caller must pair each kind
 * with a matching captured object; a mismatch fails with ClassCastException only when invoke runs.
 * Most branches act for their side effects and return Unit, while others return a value such as a
 * loaded file, a boolean, a string, a color or a traversal decision. Kind 26 builds fresh
 * instances of itself to walk a layout tree recursively.
 */
package app.consent

import android.content.IntentSender
import android.content.res.Resources
import android.graphics.Rect
import android.os.CancellationSignal
import android.view.View
import androidx.activity.ComponentActivity
import app.animation2.ColorInput
import app.blur.BlurParams
import app.change.ChangeEvent
import app.change.ChangeSink
import app.colorspace.ColorSpaceRef
import app.colorspace.ColorSpaces
import app.core.ResultCallback
import app.coroutines.CoroutineTask
import app.network.DimensionTokens
import app.dispose.DisposableRef
import app.draw.DrawTarget
import app.element.ElementParams
import app.event.NodeEvent
import app.graphics.ColorPacking
import app.graphics.ColorValue
import app.graphics.DrawScopeWrapper
import app.holder.SharedHolder
import app.host.HostNode
import app.input.PendingEvent
import app.intent.IntentSenderLauncher
import app.intent.UpdateInfo
import app.intent.UpdateOptions
import app.lambda2.ActionOwner
import app.lambda2.ComposeHolder
import app.lambda2.ObserverHolder
import app.lambda2.OnceFlag
import app.lambda2.PaintHost
import app.lambda2.TextStyles
import app.listener.UpdateListener
import app.load.LoadScope
import app.lookup.Resolver
import app.measure.ConstraintHolder
import app.measure.MeasureRequest
import app.node.InsetsPass
import app.node.LayoutOwner
import app.node.LineOwner
import app.node.NodePropagator
import app.node.Nodes
import app.node.PassScope
import app.node.TraversalResult
import app.paint.IconPainterTokens
import app.pending.Holder
import app.restore.DrawRestore
import app.signal.CompletionSignal
import app.state.LazyStateHolder
import app.state.StateCell
import app.tasks.ActionHandler
import app.text.TextRun
import app.transform.DrawTransform
import app.traverse.LayoutNodeRef
import app.ui.BoundAction
import app.ui.lambdas.EdgeInset
import app.ui.lambdas.InsetEntry
import app.ui.lambdas.InsetSideValue
import app.ui.lambdas.InsetsHelpers
import app.ui.lambdas.LineKey
import app.unit.DensityHolder
import app.unit.PackedLong
import app.update.HistoryTracker
import app.update.type.UpdateMode
import app.util3.CancellableJob
import app.vector.MultiValueSet
import app.view.ViewKeys
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class MultiCallback(val captured: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val it = p1 as Throwable?
            val captured = captured as DataStoreImpl<*>
            // The lazy downstream store is closed only if it was already created, so closing never
            // builds it just to shut it down.
            val downstream = captured.lazyStore
            // A null cause closes the downstream without sending a closed message to the queue.
            if (it != null) {
                captured.messages.send(AlreadyClosed(it))
            }
            if (downstream.isInitialized()) {
                downstream.value.close()
            }
            Unit
        }

        1 -> LoadedFile((captured as LoadScope).source, p1 as File)
        2 -> (captured as Iterable<Any?>).contains(ViewKeys.keyOf((p1 as Map.Entry<*, *>).value as View))
        3 -> {
            val it = p1 as DrawTarget
            val saved = captured as ElementParams
            val attached = saved.attachedSurface
            // The clip applies only when drawing is on, the element is in a window and a surface
            // path exists; otherwise parameters apply unclipped.
            if (saved.draw && saved.inWindow && attached != null) {
                val context = it.drawContext()
                val size = context.packedSize()
                // The canvas state is saved before clipping and restored in finally, so the clip
                // ends even if applyTo throws.
                context.canvas().save()
                try {
                    ((context.first as DrawTransform).context as SharedHolder).canvas().clipPath(attached)
                    saved.applyTo(it)
                } finally {
                    DrawRestore.restore(context, size)
                }
            } else {
                saved.applyTo(it)
            }
            Unit
        }

        4 -> (captured as IconPainterTokens).onDraw(p1 as DrawTarget)
        5 -> {
            val it = p1 as ChangeEvent
            val captured = captured as ChangeSink
            // The sink is dispatched first, then the optional target sees the same event.
            captured.dispatch(it)
            captured.target?.invoke(it)
            Unit
        }

        6 -> {
            val it = p1 as UpdateInfo
            val downstream = captured as HistoryTracker
            // Availability 2 takes the update path; every other value clears the pending update
            // and logs that none is available.
            if (it.availability == 2) {
                val setFlags = (0 or 1 or 2).toByte()
                if (setFlags.toInt() != 3) {
                    val builder = StringBuilder()
                    if ((setFlags.toInt() and 1) == 0) {
                        builder.append(" appUpdateType")
                    }
                    if ((setFlags.toInt() and 2) == 0) {
                        builder.append(" allowAssetPackDeletion")
                    }
                    throw IllegalStateException("Missing required properties:$builder")
                }
                // Immediate is chosen only when the info allows the update type built from
                // UpdateOptions(1); otherwise the flow logs a mismatch and stops.
                val updateMode = if (it.isUpdateTypeAllowed(UpdateOptions(1)) != null) UpdateMode.Immediate else UpdateMode.Flexible
                downstream.pendingUpdate = it
                downstream.consumed = false
                val context = downstream.context
                if (context != null) {
                    val hostActivity = context.first as HistoryTracker
                    if (UpdateMode.Immediate != updateMode) {
                        if (hostActivity.listener != null) {
                            UpdateListener.log("Update Available, But Update Type Didn't Matched")
                        }
                    } else {
                        val activity = context.second as ComponentActivity
                        val listener = context.third as UpdateListener
                        hostActivity.listener = listener
                        val contract = androidx.fragment.app.y0_2(4)
                        val callback = ResultCallback(11, hostActivity, activity)
                        // A random UUID key gives each registration its own slot in the activity
                        // result registry.
                        val key = UUID.randomUUID().toString()
                        hostActivity.resultLauncher = activity.activityResultRegistry.register(key, contract, callback)
                        try {
                            // The intent sender launches only when an update session exists;
                            // pendingUpdate was set just above, so the non-null assertion holds on
                            // this path.
                            if (hostActivity.updateSession != null) {
                                val pending = hostActivity.pendingUpdate!!
                                val intentSenderInfo = hostActivity.intentSenderInfo
                                val optionFlags = (0 or 1 or 2).toByte()
                                if (optionFlags.toInt() != 3) {
                                    val builder = StringBuilder()
                                    if ((optionFlags.toInt() and 1) == 0) {
                                        builder.append(" appUpdateType")
                                    }
                                    if ((optionFlags.toInt() and 2) == 0) {
                                        builder.append(" allowAssetPackDeletion")
                                    }
                                    throw IllegalStateException("Missing required properties:$builder")
                                }
                                IntentSenderLauncher.launchIntentSender(pending, intentSenderInfo, UpdateOptions(1))
                            }
                        } catch (e2: IntentSender.SendIntentException) {
                            if (hostActivity.listener != null) {
                                UpdateListener.log("Exception in startUpdateFlowForResult " + e2.message)
                            }
                        }
                    }
                }
                // Both branches clear the context, so one callback consumes the request it was set
                // up for.
                downstream.context = null
            } else {
                downstream.pendingUpdate = null
                downstream.consumed = false
                val context = downstream.context
                if (context != null && (context.first as HistoryTracker).listener != null) {
                    UpdateListener.log("No Update Available")
                }
                downstream.context = null
            }
            Unit
        }

        7 -> {
            val it = p1 as Throwable?
            val captured = captured as Holder
            val result = captured.callback
            // The callback fails at most once; clearing it makes later calls do nothing.
            result?.fail(it)
            captured.callback = null
            Unit
        }

        8 -> {
            val next = p1 as LineOwner
            val captured = captured as NodePropagator
            // Int.MAX_VALUE in flags skips propagation entirely for this owner.
            if (next.flags() != Int.MAX_VALUE) {
                // Dirty line data is refreshed before reading so stale values are not recorded.
                if (next.data().dirty) {
                    next.refresh()
                }
                for (entry in next.data().lines.entries) {
                    NodePropagator.record(captured, entry.key as LineKey, (entry.value as Number).toInt(), next.current())
                }
                // Walks the node chain from the next node until the owner's current one; a null
                // link before reaching it throws.
                var node = next.current().next!!
                while (node != (captured.owner as LineOwner).current()) {
                    for (line in captured.linesOf(node).keys) {
                        NodePropagator.record(captured, line as LineKey, captured.valueOf(node, line), node)
                    }
                    node = node.next!!
                }
            }
            Unit
        }

        9 -> {
            (captured as MultiValueSet).add(p1 as PendingEvent)
            // Returns true unconditionally, whatever add did.
            true
        }

        10 -> (captured as LayoutOwner).onDensityChanged(p1 as DensityHolder)
        11 -> {
            val it = p1 as NodeEvent
            val node = captured as HostNode
            // Detached nodes launch nothing, so the event is dropped.
            if (node.isAttached) {
                node.coroutineScope.launch(block = CoroutineTask(node, it, null, 26))
            }
            Unit
        }

        12 -> (p1 as MeasureRequest).perform((captured as ConstraintHolder).constraints)
        13 -> {
            val it = p1 as InsetsPass
            val view = (captured as ComposeHolder).view
            // Insets are recorded only when the listener holds at least one entry.
            if (view.insetsListener.g.count() > 0) {
                it.consumed = true
                val node = it.node
                val layoutInsets2 = node.layoutInsets()
                // The origin still holds the "unset" marker until the first pass.
                if (PackedLong.same(it.origin, 9223372034707292159L)) {
                    it.origin = DimensionTokens.pack(layoutInsets2.insetAt(0L))
                    it.extent = layoutInsets2.packedSize()
                }
                // Pending work is flushed before the size is read, so the packed size below is
                // current.
                node.owner().pending.flush()
                val packedInsets = layoutInsets2.packedSize()
                val lookup = view.insetsListener.f
                // The size packs width in the high 32 bits and height in the low 32, so (1080 shl
                // 32) or 1920 gives width 1080 and height 1920.
                val width = (packedInsets shr 32).toInt()
                val height = (packedInsets and 0xffffffffL).toInt()
                for (key in InsetsHelpers.edges) {
                    val entry = lookup.get(key)!! as InsetEntry
                    val edge = key as EdgeInset
                    InsetsHelpers.record(it, edge.startEdge, entry.startValue, width, height)
                    // Left and right offsets are recorded only while the entry's visible state is
                    // true; start and end values are always recorded.
                    if ((entry.visible as LazyStateHolder).value as Boolean) {
                        InsetsHelpers.record(it, entry.leftEdge, entry.leftOffset, width, height)
                        InsetsHelpers.record(it, entry.rightEdge, entry.rightOffset, width, height)
                    }
                    InsetsHelpers.record(it, edge.endEdge, entry.endValue, width, height)
                }
                val rawMap = view.insetsListener.h
                if (rawMap.isNotEmpty()) {
                    val sides = view.insetsListener.i
                    val states = rawMap.content
                    val count = rawMap.size
                    // Each state cell pairs by index with a side value, so both arrays must hold
                    // at least count entries.
                    for (index in 0 until count) {
                        val state = states[index] as StateCell
                        val sideVal = sides[index] as InsetSideValue
                        val rect2 = state.value as Rect
                        it.record(sideVal.leftKey(), rect2.left)
                        it.record(sideVal.topKey(), rect2.top)
                        it.record(sideVal.rightKey(), rect2.right)
                        it.record(sideVal.bottomKey(), rect2.bottom)
                    }
                }
            }
            Unit
        }

        14 -> (captured as Resolver).resolve((p1 as TextRun).safeText)
        15 -> TextStyles.resolveStyle(p1 as TextRun, captured as Resources)
        16 -> BoundAction(captured as ActionOwner, 10)
        17 -> {
            // The shared flag makes only the first caller across all instances complete the
            // signal; later calls do nothing.
            if (OnceFlag.started.compareAndSet(false, true)) {
                (captured as CompletionSignal).complete(Unit)
            }
            Unit
        }

        18 -> {
            val it = p1 as DrawTarget
            val captured = captured as PaintHost
            val canvas = it.drawContext().canvas()
            // The paint callback is optional; with none set the branch draws nothing.
            captured.onPaint?.invoke(canvas, it.drawContext().second as ElementParams)
            Unit
        }

        19 -> {
            val it = p1 as DisposableRef
            val pending = it.pending
            // A pending handle is disposed and cleared first so it cannot be disposed twice.
            if (pending != null) {
                it.dispose(pending)
                it.pending = null
            }
            val holder = captured as ObserverHolder
            val values = holder.values
            val content = values.content
            val size = values.size
            var index = 0
            // Linear search by equality; only the first match is removed, and a missing value
            // leaves the list unchanged.
            while (true) {
                if (index >= size) {
                    index = -1
                    break
                }
                if (content[index] == it) {
                    break
                }
                index++
            }
            if (index >= 0) {
                values.removeAt(index)
            }
            // onEmpty runs whenever the list ends up empty, including when it was already empty
            // and nothing matched.
            if (values.size == 0) {
                holder.onEmpty.invoke()
            }
            Unit
        }

        // A self reference prints as "(this)" rather than through its own toString.
        20 -> if (p1 !== captured) p1.toString() else "(this)"
        21 -> if (p1 !== captured) p1.toString() else "(this)"
        22 -> if (p1 !== captured) p1.toString() else "(this)"
        23 -> {
            (captured as CancellableJob).cancel(false)
            Unit
        }

        24 -> p1 == captured
        25 -> {
            // Inputs are clamped before packing, so lightness 1.3 becomes 1.0 and axisA -0.7
            // becomes -0.5; the Lab color is then converted into the captured color space.
            val it = p1 as ColorInput
            val packed = ColorValue.convert(
                ColorPacking.make(
                    it.lightness.coerceIn(0.0f, 1.0f),
                    it.axisA.coerceIn(-0.5f, 0.5f),
                    it.axisB.coerceIn(-0.5f, 0.5f),
                    it.alpha.coerceIn(0.0f, 1.0f),
                    ColorSpaces.lab,
                ),
                captured as ColorSpaceRef,
            )
            ColorValue(packed)
        }

        26 -> {
            val k = p1 as LayoutNodeRef
            // A detached node skips its whole subtree but lets traversal go on elsewhere.
            if (!k.node.isAttached) {
                TraversalResult.SkipSubtreeAndContinueTraversal
            } else {
                k.child?.also {
                    // A new instance with the same captured object handles the child, and that
                    // child's children are visited only if it answers ContinueTraversal.
                    val callback2 = MultiCallback(captured, 26)
                    if (callback2.invoke(it) === TraversalResult.ContinueTraversal) {
                        Nodes.traverseChildren(it, callback2)
                    }
                }
                // Links are cleared after the visit so the reference does not keep the child or
                // parent reachable.
                k.child = null
                k.parent = null
                TraversalResult.ContinueTraversal
            }
        }

        27 -> {
            val it = p1 as PassScope
            (captured as ActionHandler).invoke(it)
            // finish runs after the handler returns and is skipped if the handler throws.
            it.finish()
            Unit
        }
        28 -> {
            val it = p1 as DrawScopeWrapper
            val params = captured as BlurParams
            // Radius is scaled by density, so radius 4 at density 2.0 becomes 8; offsets, sigma
            // and alpha pass through unscaled.
            it.setRadius(it.densitySource.density * params.radius)
            it.setOffsetX(params.offsetX)
            it.setOffsetY(params.offsetY)
            it.setSigma(params.sigma)
            it.setAlpha(params.alpha)

            Unit
        }

        else -> {
            // Only a non-null argument cancels the signal; null is ignored.
            if (p1 != null) {
                (captured as CancellationSignal).cancel()
            }

            Unit
        }
    }
}
