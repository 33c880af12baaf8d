// Stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart, not served on Maven
// Central): the lines a LineChart draws.
package com.github.mikephil.charting.data

class LineData(vararg dataSets: LineDataSet) {
    val dataSets: List<LineDataSet> = dataSets.toList()

    fun addEntry(e: Entry, dataSetIndex: Int) {
        dataSets[dataSetIndex].entries.add(e)
    }
}
