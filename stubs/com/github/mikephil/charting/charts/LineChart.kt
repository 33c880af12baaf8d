// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart, not served on Maven
// Central): a plain view that draws each data set as a polyline scaled to the view.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.github.mikephil.charting.data.LineData

class LineChart(context: Context) : View(context) {
    var data: LineData? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    fun notifyDataSetChanged() {}

    override fun onDraw(canvas: Canvas) {
        val sets = data?.dataSets ?: return
        val points = sets.flatMap { it.entries }
        if (points.isEmpty()) return
        val maxX = points.maxOf { it.x }.coerceAtLeast(1f)
        val maxY = points.maxOf { it.y }.coerceAtLeast(1f)
        for (set in sets) {
            paint.color = set.color
            set.entries.zipWithNext { a, b ->
                canvas.drawLine(
                    a.x / maxX * width, height - a.y / maxY * height,
                    b.x / maxX * width, height - b.y / maxY * height, paint
                )
            }
        }
    }
}
