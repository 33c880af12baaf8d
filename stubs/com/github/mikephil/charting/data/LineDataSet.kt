// Stand-in for com.github.mikephil.charting.data.LineDataSet (MPAndroidChart, not served on Maven
// Central): one line of points and its colour.
package com.github.mikephil.charting.data

class LineDataSet(val entries: MutableList<Entry>, val label: String) {
    var color: Int = 0xFF1086F2.toInt()
}
