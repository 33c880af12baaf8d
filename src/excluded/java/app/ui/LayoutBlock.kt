/*
 * Placement step that puts the track at trackX and trackY, then the thumb at x = thumbY and a y
 * read from offsetRef at the moment it runs.
 */
package app.ui

import kotlin.jvm.internal.Ref
import measure.LayoutBlockHelper
import measure.Placeable

class LayoutBlock(
    val trackPlaceable: Placeable,
    val trackX: Int,
    val trackY: Int,
    val thumbPlaceable: Placeable,
    val thumbY: Int,
    val offsetRef: Ref.IntRef
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val scope = p1 as LayoutBlockHelper
        LayoutBlockHelper.place(scope, trackPlaceable, trackX, trackY)
        val offset = offsetRef.element
        LayoutBlockHelper.place(scope, thumbPlaceable, thumbY, offset)
    }
}
