/*
 * Builds the votes bar chart from a list of vj.b_2 items inside a composable node, then runs the
 * content lambda. In mode 0, invoke emits the node, turns the items into BarEntry values and date
 * labels, and passes them with a BarChartConfigurer to r3.i_2.b. The stored factory and configurer
 * are reused across calls unless their inputs change. Mode 1 instead hands items and content to
 * t9.f_2.c with fixed flags.
 */
package app.chart2

import android.graphics.Color

import com.github.mikephil.charting.data.BarEntry

import e0.p1_2
import e0.t_2
import e0.w_2

import e1.o_2
import e1.s_2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Composable content of the votes bar chart: a column holding the chart, followed by [content].
 * In mode 1 it recomposes the chart composable itself.
 */
class ChartContentLambda : Function2<Any?, Any?, Any?> {
    val mode: Int
    val items: ArrayList<*>
    val content: m1.d_2

    constructor(items: ArrayList<*>, content: m1.d_2) {
        mode = 0
        this.items = items
        this.content = content
    }

    constructor(items: ArrayList<*>, content: m1.d_2, marker: Int) {
        mode = 1
        this.items = items
        this.content = content
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                // The check below takes the low bit of changed and whether its low two bits differ
                // from 2: changed 2 gives false for the second argument, and changed 3 gives true.
                // When S returns false, only V runs.
                val changed = p2 as Int
                val composer = p1 as s_2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val modifier = s1.n_2.a
                    val fillModifier = p1_2.c(modifier, 1.0f)
                    val alignment = s1.c_2.n
                    val measurePolicy = t_2.a(e0.h_2.c, alignment, composer, 48)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = s1.a_2.c(composer, fillModifier)
                    val nodeFactory = r2.f_2.b

                    // Emit the column node
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    e1.j.z(composer, measurePolicy, r2.f_2.e)
                    e1.j.z(composer, localMap, r2.f_2.d)
                    e1.j.t(composer, compositeKeyHash, r2.f_2.f)
                    e1.j.w(composer, r2.f_2.g)
                    e1.j.z(composer, materializedModifier, r2.f_2.c)

                    // Create bar entries from the items in reversed order
                    val valuesList = ArrayList<BarEntry>()
                    // axisMax comes from the first item of items, taken before the reversal.
                    // first() throws NoSuchElementException when items is empty, so the list must
                    // hold at least one item.
                    val axisMax = t9.f_2.p((items.first() as vj.b_2).c)
                    var i = 0.0f
                    // Items are walked in reverse while x counts up from 0: items A, B, C become
                    // bars C at 0, B at 1 and A at 2.
                    for (item in items.reversed()) {
                        val y = t9.f_2.p((item as vj.b_2).c)
                        valuesList.add(BarEntry(i, y))
                        i += 1.0f
                    }

                    // One date label per distinct timestamp, in reversed order
                    val reverseItemList = items.reversed()
                    val uniqueReverseItemList = HashSet<Any?>()
                    val distinctReverseItemList = ArrayList<Any?>()
                    // HashSet.add returns false for a value already seen, so only the first item
                    // for each g value, in reversed order, yields a label. g values 100, 100, 200
                    // give two labels for three bars.
                    for (item in reverseItemList) {
                        if (uniqueReverseItemList.add((item as vj.b_2).g)) {
                            distinctReverseItemList.add(item)
                        }
                    }
                    val reverseVotesMealDate = distinctReverseItemList.mapTo(ArrayList<String>(distinctReverseItemList.size)) { item ->
                        val calendar = Date((item as vj.b_2).g.toLong() * 1000)
                        val format = SimpleDateFormat("MMM dd", Locale.getDefault())
                        format.format(calendar)
                    }

                    // Create the bar data set from entries
                    val dataSet = yb.b_2(
                        valuesList
                    )

                    dataSet.m = gc.h_2.c(8.0f)
                    dataSet.f = zb.b_2(
                        reverseVotesMealDate
                    )
                    dataSet.a = listOf(
                        Color.parseColor("#FF8C00"), // Dark Orange
                        Color.parseColor("#FF1493"), // Deep Pink
                        Color.parseColor("#32CD32"), // Lime Green
                        Color.parseColor("#4B0082"), // Indigo
                        Color.parseColor("#FF4500"), // Orange Red
                        Color.parseColor("#4169E1")  // Royal Blue
                    )

                    val data = yb.a_2(dataSet)

                    // Configure the bar chart
                    val sizedModifier = p1_2.e(p1_2.c(modifier, 1.0f), app.network.DimensionTokens.scaledDp(220))
                    val start = app.network.DimensionTokens.scaledDp(4)
                    val end = app.network.DimensionTokens.scaledDp(4)
                    val bottom = app.network.DimensionTokens.scaledDp(8)
                    val chartModifier = e0.b_2.u(sizedModifier, start, app.network.DimensionTokens.scaledDp(0), end, bottom)

                    val empty = e1.n_2.a
                    // A stored value equal to e1.n_2.a means nothing has been saved yet. Only then
                    // is a0.g_2(25) created and stored, so later calls reuse the same factory.
                    var factory = composer.P()
                    if (factory === empty) {
                        factory = a0.g_2(25)
                        composer.l0(factory)
                    }
                    // Boolean or does not short-circuit, so all five checks run on every call,
                    // even after one of them reports a change.
                    val invalid = composer.h(data) or composer.h(valuesList) or composer.h(items) or
                        composer.h(reverseVotesMealDate) or composer.c(axisMax)
                    var update = composer.P()
                    // A new configurer is built and stored when any input changed or nothing is
                    // stored yet. Otherwise the stored configurer is passed on unchanged.
                    if (invalid || update === empty) {
                        val configurer = BarChartConfigurer(data, valuesList, items, reverseVotesMealDate, axisMax)
                        composer.l0(configurer)
                        update = configurer
                    }
                    r3.i_2.b(factory as Function1<*, *>, chartModifier, update as Function1<*, *>, composer, 6, 0)
                    // content is invoked only after the chart call and before p(true) closes the
                    // node opened above.
                    content.invoke(w_2.a, composer, 6)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                // Mode 1 passes items and content to t9.f_2.c, with flags from e1.j.B(49), instead
                // of building the chart here.
                val composer = p1 as o_2
                val flags = e1.j.B(49)
                t9.f_2.c(items, content, composer, flags)
                return Unit
            }
        }
    }
}
