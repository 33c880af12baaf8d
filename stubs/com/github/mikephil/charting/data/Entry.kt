// Stand-in for com.github.mikephil.charting.data.Entry (MPAndroidChart, not served on Maven Central):
// one chart point.
package com.github.mikephil.charting.data

open class Entry(var x: Float, var y: Float)
