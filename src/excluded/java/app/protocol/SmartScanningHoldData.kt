package app.protocol

import app.optimized.EmptyTextElement

data class SmartScanningHoldData(

    val smartScanningList: EmptyTextElement = EmptyTextElement()

) {
    /**
     * The printed name is UCStateSmartScanningHoldData, not the class name.
     */
    override fun toString(): String =
        "UCStateSmartScanningHoldData(smartScanningList=$smartScanningList)"
}
