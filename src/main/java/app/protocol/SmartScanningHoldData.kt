/*
 * Wraps the smart scanning model list in an EmptyTextElement that defaults to a new empty one, and
 * toString labels it UCStateSmartScanningHoldData.
 */
package app.protocol

import app.media.SmartScanningModel
import app.optimized.EmptyTextElement

data class SmartScanningHoldData(

    val smartScanningList: EmptyTextElement<List<SmartScanningModel>> = EmptyTextElement()

) {
    override fun toString(): String =
        "UCStateSmartScanningHoldData(smartScanningList=$smartScanningList)"
}
