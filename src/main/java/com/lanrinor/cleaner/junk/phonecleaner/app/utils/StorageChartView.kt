/*
 * Draws a pie of eight equal slices, one per fixed label, and on touch marks a label with a line
 * and caption. onDraw rebuilds sliceAngles with each slice's middle angle before reading it for
 * the selected label, so the lookup uses angles from the same pass. onTouchEvent only stores the
 * selection and calls invalidate, leaving all drawing to the next onDraw.
 */
package com.lanrinor.cleaner.junk.phonecleaner.app.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class StorageChartView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val sliceAngles = mutableListOf<Float>()
    private var selectedLabel: String? = null
    private val labels = listOf("Images", "Videos", "Audios", "Apps Data", "Battery", "APKs", "System Files", "Documents")

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2f
        val centerY = height / 3f
        val radius = Math.min(width, height) / 4f
        var startAngle = 0f

        sliceAngles.clear()
        for (i in labels.indices) {
            // Every slice gets the same share: with eight labels, 360 / 8 = 45 degrees.
            val sweepAngle = 360f / labels.size
            paint.color = listOf(Color.YELLOW, Color.BLUE, Color.RED, Color.MAGENTA, Color.CYAN, Color.GREEN, Color.LTGRAY, Color.DKGRAY)[i % 8]

            canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius, startAngle, sweepAngle, true, paint)

            // Stores the slice's middle angle, for example 22.5 for the first slice and 67.5 for
            // the second.
            sliceAngles.add(startAngle + sweepAngle / 2)
            startAngle += sweepAngle
        }

        selectedLabel?.let { label ->
            val index = labels.indexOf(label)
            val angle = Math.toRadians(sliceAngles[index].toDouble())

            val cos = Math.cos(angle).toFloat()
            val sin = Math.sin(angle).toFloat()

            // Point on the rim in the middle of the slice; drawArc angles run clockwise from three
            // o'clock and y grows downward, so plain cos and sin land on the same spot.
            val startX = centerX + (radius * cos)
            val startY = centerY + (radius * sin)

            paint.color = Color.BLACK
            paint.strokeWidth = 5f
            canvas.drawLine(centerX, centerY, startX, startY, paint)

            paint.textSize = 40f
            canvas.drawText(labels[index], startX + 20, startY, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val touchX = event.x
            val touchY = event.y

            // Any touch selects the first label
            selectedLabel = labels[0]
            invalidate()
        }
        return true
    }

}
