/*
 * Bundles six unrelated one-argument callbacks that each capture up to five values; invoke picks a
 * branch by caseId and casts the captured fields and the input to that branch's types. The
 * branches apply a drag step that scrolls and records what was consumed, fall back through a queue
 * of ad placements after a show error, and push navigation entries onto a back stack. Others emit
 * staggered grid items, draw a text cursor line and fill a text input session config. The
 * five-argument constructor reorders its arguments into the general one with caseId 2, and
 * arguments that don't match a branch fail with ClassCastException.
 */
package app.tasks

import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import app.adflow.PlacementShower
import app.adresult.AdShowError
import app.analytics.ListItemGetter
import app.chatlist.ComposeItemLambda
import app.codec.TextConstants
import app.composer.ComposableBlock
import app.drawnode.NodeDrawScope
import app.drawnode.NodeLocals
import app.graphics.BrushFill
import app.graphics.PaintFactory
import app.grid.StaggeredGridScope
import app.navcontrol.RouteController
import app.naventry.RouteEntry
import app.photo.compressor.PhotoCompressorViewModel
import app.platform.KeyboardController
import app.platform.PlatformLocals
import app.pointer.PointerInput
import app.settings.language.CallbackDispatcher
import app.state.FloatHolder
import app.state.MutableHolder
import app.textfield.CursorDefaults
import app.textfield.TextFieldModel
import app.textinput.CursorState
import app.textinput.InputSessionHolder
import app.textinput.SessionConfig
import app.textvalue.ImeSettings
import app.textvalue.OffsetMapper
import app.textvalue.TextValue
import app.timer.Bounds
import kotlin.jvm.internal.Ref

class DispatchFunction1 : (Any?) -> Any? {
    /**
     * Values 0 to 4 select specific branches; any other value runs the session-config branch.
     */
    val caseId: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Moves entries to the first slot and navigated to the fifth, which matches the casts in
     * branch 2.
     */
    constructor(
        navigated: Ref.BooleanRef?,
        entries: ArrayList<Any?>?,
        nextIndex: Ref.IntRef?,
        controller: RouteController?,
        args: Bundle?
    ) : this(entries, nextIndex, controller, args, navigated, 2)

    override fun invoke(input: Any?): Any? {
        when (caseId) {
            0 -> {
                val dragHandler = first as DragHandler
                val ref = second as Ref.ObjectRef<Any?>
                val consumedRef = third as Ref.FloatRef
                val scrollState = fourth as ScrollState
                val changedRef = fifth as Ref.BooleanRef
                val floatValue = input as Float
                val delta = DragHandler.takeDelta(dragHandler.pointerInput as PointerInput)
                if (delta != null) {
                    dragHandler.applyDelta(delta)
                    // The ref accumulates the total drag, and the scroll is driven by that running
                    // total projected onto the axis, not by the single delta.
                    val total = (ref.element as Sample).combine(delta)
                    ref.element = total
                    consumedRef.element = scrollState.performScroll(scrollState.toAxis(total.packed))
                    // changedRef is set when Approx.isZero does not judge the consumed amount
                    // minus the input float to be zero.
                    changedRef.element = !Approx.isZero(consumedRef.element - floatValue)
                }
                // Returns true only when a delta was taken; a null delta leaves every ref
                // untouched.
                return delta != null
            }
            1 -> {
                val placement = first as String
                val error = second as AdShowError
                val list = third as MutableList<Any?>
                val shower = fourth as PlacementShower
                val onFailure = fifth as CallbackDispatcher
                val exception = input as Exception
                val message = placement + " placement failed to show " + error.message
                Log.d("MonetizationLib FullScreenAdShowManager", message)
                // The failed placement sits at the head of the list, which must be non-empty here,
                // and is dropped. The next placement is then shown, and only an exhausted list
                // reports the exception: with three placements, two failures move on to the third,
                // and a third failure calls onFailure.
                list.removeAt(0)
                if (!list.isEmpty()) {
                    shower.show(list.first())
                } else {
                    Log.e("FullScreenAdShowManager", placement + " placement failed to show", exception)
                    onFailure.invoke(exception)
                }
                return Unit
            }
            2 -> {
                val list = first as ArrayList<Any?>
                val indexRef = second as Ref.IntRef
                val controller = third as RouteController
                val bundle = fourth as Bundle?
                val navigatedRef = fifth as Ref.BooleanRef
                val entry = input as RouteEntry
                // Navigation is marked before the lookup, so it is recorded even when the entry is
                // not in the list.
                navigatedRef.element = true
                val indexOf = list.indexOf(entry)
                // Entries from the stored index through the matched entry, inclusive, go onto the
                // back stack with it, and then the index moves past it. With index 2 and the entry
                // at 4, entries 2, 3 and 4 are passed and the index becomes 5. An entry that is
                // not in the list passes an empty list and leaves the index unchanged, and a match
                // below the stored index makes subList throw.
                val list1: List<Any?> = if (indexOf != -1) {
                    val from = indexRef.element
                    val to = indexOf + 1
                    val sub = list.subList(from, to)
                    indexRef.element = to
                    sub
                } else {
                    emptyList()
                }
                controller.addToBackStack(entry.destination, bundle, entry, list1)
                return Unit
            }
            3 -> {
                val list = first as List<Any?>
                val viewModel = second as PhotoCompressorViewModel
                val firstState = third as MutableHolder
                val function = fourth as (Any?) -> Any?
                val secondState = fifth as MutableHolder
                val scope = input as StaggeredGridScope
                val size = list.size
                val itemGetter = ListItemGetter(list, 6)
                // The item content captures the list, view model, both states and the function,
                // and the item count comes from the same list.
                val content = ComposeItemLambda(list, viewModel, firstState, function, secondState)
                scope.items(size, null, itemGetter, null, ComposableBlock(-1466459515, content, true))
                return Unit
            }
            4 -> {
                val cursorState = first as CursorState
                val offsetMapper = second as OffsetMapper
                val textValue = third as TextValue
                val fieldModel = fourth as TextFieldModel
                val brush = fifth as BrushFill
                val scope = input as NodeDrawScope
                scope.drawContent()
                val canvasScope = scope.canvasScope
                // A zero alpha skips the cursor entirely, though the content above is still drawn.
                val alpha = (cursorState.alphaState as FloatHolder).currentFloat()
                if (alpha != 0.0f) {
                    val selection = textValue.selection
                    val rangeFlags = TextConstants.defaultFlags
                    // The offset in the upper 32 bits of selection is mapped into transformed text
                    // before the layout is asked for its cursor rectangle; a missing layout gives
                    // an empty rectangle at the origin.
                    val transformedOffset = offsetMapper.toTransformed((selection shr 32).toInt())
                    val layout = fieldModel.layoutResult()
                    val cursorRect = if (layout != null) {
                        layout.textLayout.cursorRectAt(transformedOffset)
                    } else {
                        Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The stroke width is the thickness in pixels, floored, but never less than
                    // one pixel.
                    val paramWidth = kotlin.math.floor(scope.toPx(CursorDefaults.thickness).toDouble()).toFloat()
                    val aX = if (paramWidth < 1.0f) 1.0f else paramWidth
                    val left = cursorRect.left
                    val half = aX / 2
                    // Clamps the line's center so the whole stroke stays inside the canvas width,
                    // which is read from the upper 32 bits of size. For example, width 2, left
                    // 99.6 and canvas width 100 give 100.6, which is capped to 99.
                    val clampedX = left + half
                    val edgeX = java.lang.Float.intBitsToFloat((canvasScope.size() shr 32).toInt()) - half
                    val finalX = if (clampedX > edgeX) edgeX else clampedX
                    val pixelSnappedX = if (finalX < half) half else finalX
                    // Odd widths are centered on a half pixel and even widths on a whole pixel:
                    // width 1 at 10.3 becomes 10.5, and width 2 at 10.3 becomes 10.0.
                    val snappedX = if ((aX.toInt()) % 2 == 1) {
                        kotlin.math.floor(pixelSnappedX.toDouble()).toFloat() + 0.5f
                    } else {
                        kotlin.math.rint(pixelSnappedX.toDouble()).toFloat()
                    }
                    val top = cursorRect.top
                    // Each point packs x into the upper 32 bits and y into the lower 32 bits as
                    // raw float bits, which gives a vertical line at the snapped x from the
                    // rectangle's top to its bottom.
                    val start = (java.lang.Float.floatToRawIntBits(snappedX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL)
                    val bottom = cursorRect.bottom
                    val end = (java.lang.Float.floatToRawIntBits(snappedX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(bottom).toLong() and 0xffffffffL)
                    val canvas = canvasScope.drawParams.canvas
                    // The stroke paint is created once and cached on the canvas scope, so later
                    // draws reuse it.
                    var paint = canvasScope.strokePaint
                    if (paint == null) {
                        paint = PaintFactory.create()
                        paint.applyStyle(1)
                        canvasScope.strokePaint = paint
                    }
                    val nativePaint = paint.nativePaint as Paint
                    // The brush is applied with the cursor alpha and canvas size. Filter, blend
                    // mode, width, miter, cap, join and filter quality are then written only when
                    // they differ from what this line needs.
                    brush.applyTo(alpha, canvasScope.size(), paint)
                    if (paint.colorFilter != null) {
                        paint.applyColorFilter(null)
                    }
                    if (paint.blendModeValue != 3) {
                        paint.applyBlendMode(3)
                    }
                    if (nativePaint.strokeWidth != aX) {
                        paint.applyStrokeWidth(aX)
                    }
                    if (nativePaint.strokeMiter != 4.0f) {
                        nativePaint.strokeMiter = 4.0f
                    }
                    if (paint.strokeCap() != 0) {
                        paint.applyStrokeCap(0)
                    }
                    if (paint.strokeJoin() != 0) {
                        paint.applyStrokeJoin(0)
                    }
                    if (!(null == null)) {
                        nativePaint.pathEffect = null
                    }
                    if (!nativePaint.isFilterBitmap) {
                        paint.applyFilterQuality(1)
                    }
                    canvas.drawLine(start, end, paint)
                }
                return Unit
            }
            else -> {
                val textValue = first as TextValue
                val sessionHolder = second as InputSessionHolder
                val imeSettings = third as ImeSettings
                val actionHandler = fourth as KeyboardActionHandler
                val function = fifth as (Any?) -> Any?
                val config = input as SessionConfig
                // A null session sets layout state, selection state and keyboard controller to
                // null, while value, IME settings, action handler and change callback are written
                // in every case.
                val session = sessionHolder.session
                config.value = textValue
                config.imeSettings = imeSettings
                config.actionHandler = actionHandler
                config.onValueChange = function
                config.textLayoutState = if (session != null) session.textLayoutState else null
                config.selectionState = session?.selectionState
                config.keyboardController = if (session != null) NodeLocals.currentValueOf(session, PlatformLocals.keyboardController) as KeyboardController? else null
                return Unit
            }
        }
    }
}
