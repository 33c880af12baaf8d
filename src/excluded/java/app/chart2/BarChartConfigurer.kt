/*
 * Configures an MPAndroidChart BarChart passed to invoke, or, in a third mode, forwards a Long
 * argument to w.c_2.m. Each constructor fixes mode and stores its arguments in the shared fields,
 * and invoke casts them back to the types that mode expects. Modes 0 and 1 both attach the bar
 * data, disable dragging, build the bottom-axis labels, apply axisMax to the left axis and then
 * redraw. Mode 0 takes its labels from a ready string list and allows scaling. Mode 1 derives its
 * labels from its items, uses a Context-based formatter and disallows scaling.
 */
package app.chart2

import android.content.Context

import com.github.mikephil.charting.charts.BarChart

import kotlin.jvm.internal.Ref

/**
 * Configures a [BarChart] with bar data, axis labels and a custom axis maximum.
 * Mode 2 instead runs one frame of an animation.
 */
class BarChartConfigurer : Function1<Any?, Any?> {
    /**
     * Set by the constructor: 0 and 1 configure a chart and 2 forwards to w.c_2.m. invoke sends
     * any value other than 0 and 1 down the mode 2 path.
     */
    val mode: Int
    /**
     * These four fields hold different types in each mode and are typed Any? so one class can
     * serve all three. invoke casts them back, so a value of the wrong type fails there with
     * ClassCastException.
     */
    val chartData: Any?
    val axisMax: Float
    val entries: Any?
    val items: Any?
    val labels: Any?

    constructor(scopeRef: Ref.ObjectRef<*>, axisMax: Float, animation: w.e_2, state: w.j, block: Function1<*, *>) {
        mode = 2
        chartData = scopeRef
        this.axisMax = axisMax
        entries = animation
        items = state
        labels = block
    }

    /**
     * Mode 0. ChartContentLambda passes its bar data, its entries, the source items, the date
     * labels and the maximum taken from its first item.
     */
    constructor(chartData: yb.a_2, entries: ArrayList<*>, items: ArrayList<*>, labels: ArrayList<*>, axisMax: Float) {
        mode = 0
        this.chartData = chartData
        this.entries = entries
        this.items = items
        this.labels = labels
        this.axisMax = axisMax
    }

    /**
     * Mode 1 keeps the Context in labels, because its labels are built from items instead.
     */
    constructor(chartData: yb.a_2, entries: ArrayList<*>, items: List<*>, axisMax: Float, context: Context) {
        mode = 1
        this.chartData = chartData
        this.entries = entries
        this.items = items
        this.axisMax = axisMax
        labels = context
    }

    override operator fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val barData = chartData as yb.a_2
                val barEntries = entries as ArrayList<*>
                val dataItems = items as ArrayList<*>
                @Suppress("UNCHECKED_CAST")
                val dateLabels = labels as ArrayList<String>
                val chart = p1 as BarChart
                chart.setData(barData)
                chart.description.a = true
                barData.j = 0.6f
                chart.setData(barData)
                chart.setFitBars(true)
                chart.setDragEnabled(false)
                chart.setScaleEnabled(true)
                // Only mode 0 limits the visible x range, to 15 units, and enables scaling.
                chart.setVisibleXRangeMaximum(15.0f)
                chart.s(barEntries.size)

                val xAxis = chart.xAxis
                xAxis.F = 2
                xAxis.q = false
                xAxis.e = android.graphics.Color.GRAY
                xAxis.a(10.0f)
                xAxis.E = 45.0f

                // Granularity and label count
                xAxis.o = 1.0f
                xAxis.p = true
                // Takes one less than the item count, caps it at 25 and raises it to at least 2:
                // 30 items give 25, 10 give 9, and 0, 1 or 2 items give 2.
                var labelCount = dataItems.size - 1
                if (labelCount > 25) {
                    labelCount = 25
                }
                // 2 minimum
                xAxis.n = if (labelCount >= 2) labelCount else 2
                xAxis.f = zb.b_2(dateLabels)

                val axisLeft = chart.axisLeft
                axisLeft.q = true
                axisLeft.g = android.graphics.Color.LTGRAY
                axisLeft.e = android.graphics.Color.GRAY
                axisLeft.a(12.0f)
                axisLeft.x = true
                axisLeft.A = 0.0f
                // B is first set from z while z still holds its earlier value. It is set again
                // below once z becomes axisMax, so it ends as the absolute difference of axisMax
                // and A: with A 0 and axisMax 12, B becomes 12.
                axisLeft.B = Math.abs(axisLeft.z - 0.0f)
                //Custom axis max value
                axisLeft.y = true
                axisLeft.z = axisMax
                axisLeft.B = Math.abs(axisLeft.z - axisLeft.A)
                // Mode 0 uses the local LeftAxisFormatter, while mode 1 uses a jq.c_2 built from
                // the Context.
                axisLeft.f = LeftAxisFormatter()

                chart.axisRight.a = false
                chart.description.a = false
                chart.legend.a = false

                // invalidate makes the view redraw with the settings above.
                chart.c()
                chart.invalidate()
                return Unit
            }
            1 -> {
                val barData = chartData as yb.a_2
                val barEntries = entries as ArrayList<*>
                val dataItems = items as List<*>
                val context = labels as Context
                val chart = p1 as BarChart
                chart.setData(barData)
                chart.description.a = false
                barData.j = 0.5f
                chart.setData(barData)
                chart.setFitBars(true)
                chart.setDragEnabled(false)
                chart.setScaleEnabled(false)
                chart.s(barEntries.size)

                val xAxis = chart.xAxis
                xAxis.F = 2
                xAxis.q = false
                xAxis.e = android.graphics.Color.GRAY
                xAxis.a(10.0f)
                xAxis.E = 45.0f

                // Granularity and label count
                xAxis.o = 1.0f
                xAxis.p = true
                var labelCount = dataItems.size - 1
                if (labelCount > 25) {
                    labelCount = 25
                }
                // 2 minimum
                xAxis.n = if (labelCount >= 2) labelCount else 2
                // Each mode 1 label is the j field of one item, which must be an ik.a_2, so the
                // list has exactly one label per item.
                val labelList = dataItems.map { item -> (item as ik.a_2).j }
                xAxis.f = zb.b_2(labelList)

                val axisLeft = chart.axisLeft
                axisLeft.q = true
                axisLeft.g = android.graphics.Color.LTGRAY
                axisLeft.e = android.graphics.Color.GRAY
                axisLeft.a(12.0f)
                axisLeft.x = true
                axisLeft.A = 0.0f
                axisLeft.B = Math.abs(axisLeft.z - 0.0f)
                //Custom axis max value
                axisLeft.y = true
                axisLeft.z = axisMax
                axisLeft.B = Math.abs(axisLeft.z - axisLeft.A)
                axisLeft.f = jq.c_2(context)

                chart.axisRight.a = false
                chart.description.a = false
                chart.legend.a = false

                chart.c()
                chart.invalidate()
                return Unit
            }
            else -> {
                // The scope is read from the Ref only at call time, so the value assigned to it
                // last is the one used. A null element throws at the !! before w.c_2.m runs.
                val scopeRef = chartData as Ref.ObjectRef<*>
                val animation = entries as w.e_2
                val state = items as w.j
                val block = labels as Function1<*, *>
                // p1 must be a Long here. It goes to w.c_2.m together with axisMax and the stored
                // objects.
                val frameTime = p1 as Long
                val scope = scopeRef.element
                w.c_2.m(scope!! as w.h_2, frameTime, axisMax, animation, state, block)
                return Unit
            }
        }
    }
}
