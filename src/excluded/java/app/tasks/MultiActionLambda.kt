/*
 * Picks one of many unrelated small actions by the caseIndex fixed at construction. invoke casts
 * its single argument to the type that case expects and returns a value, or Unit when the case
 * only has side effects. An argument of the wrong type fails with ClassCastException. Case 23
 * builds a second instance with index 24 and passes it as bind options, so cases can depend on
 * each other.
 */
package app.tasks

import android.content.Context
import android.content.ContextWrapper
import android.os.BatteryManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.platform.LocalContext
import com.github.mikephil.charting.charts.BarChart
import datasource.DefaultBatterySource
import domain.BatterySource
import nap.NapListeners
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import registry.KeyTables
import repository.BatteryRepository
import usecase.BatteryUseCase

class MultiActionLambda(val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The context is read through the accessor scope, so the result follows whichever
                // LocalContext is in effect where the value is read.
                val ctx = with(param as CompositionLocalAccessorScope) { LocalContext.currentValue }
                // TV devices get the pivot behaviour
                return if (!ctx.packageManager.hasSystemFeature("android.software.leanback")) BringIntoViewSpec.DefaultBringIntoViewSpec else PivotBringIntoViewSpec
            }

            1 -> return true
            2 -> return Unit
            // True when param is null or its a is anything but 2, so an a of 2 gives false.
            3 -> return !((param as l2.c0_2?)?.a == 2)
            4 -> return Unit
            // Cases 5 to 7 differ only in which KeyTables map they check.
            5 -> return KeyTables.primary.containsKey(param as String)
            6 -> return KeyTables.secondary.containsKey(param as String)
            7 -> return KeyTables.tertiary.containsKey(param as String)
            8 -> return true
            9 -> { z2.v_2.e(param as z2.x_2); return Unit }
            10 -> {
                (param as z2.x_2).b(z2.t_2.x, Unit)
                return Unit
            }

            11 -> {
                (param as w.g0_2).apply {
                    // Sets a to 6000, then adds eight (float, int) pairs; each float appears in
                    // two pairs, the ints rise from 300 to 6000, and only the first pair gets b_4
                    // set.
                    a = 6000
                    a(90.0f, 300).b_4 = d1.i_2.a
                    a(90.0f, 1500)
                    a(180.0f, 1800)
                    a(180.0f, 3000)
                    a(270.0f, 3300)
                    a(270.0f, 4500)
                    a(360.0f, 4800)
                    a(360.0f, 6000)
                }
                return Unit
            }

            12 -> {
                (param as z2.x_2).b(z2.t_2.l, true)
                return Unit
            }

            13 -> return Unit
            14 -> {
                val context = param as Context
                // Unwraps one layer only; a Context that is not a wrapper gives null, so a caller
                // can loop until null to reach the innermost context.
                return if (context is ContextWrapper) context.baseContext else null
            }

            15 -> {
                (param as b8.c_2).apply {
                    this.a = 0
                    this.b = 0
                }
                return Unit
            }

            16 -> { (param as b8.f0_2).b = true; return Unit }
            17 -> {
                val context = param as Context
                return if (context is ContextWrapper) context.baseContext else null
            }

            18 -> return b8.k_2()
            19 -> return (param as b8.r_2).c
            20 -> {
                val entry = param as b8.r_2
                // Only b8.t_2 entries give a value, from calling d on the entry's f with f's own
                // a; any other entry gives null.
                return if (entry is b8.t_2) {
                    val nodes = entry.f
                    nodes.d(nodes.a)
                } else null
            }

            21 -> return Unit
            22 -> { (param as b8.b0_2).b = true; return Unit }
            23 -> {
                val module = param as Module
                // Koin resolves factory dependencies on each get, so the order of these
                // registrations does not matter and every request builds a new instance.
                module.factory<BatteryManager> { androidContext().getSystemService(BatteryManager::class.java) }
                @Suppress("UNCHECKED_CAST")
                val bindOptions = MultiActionLambda(24) as BeanDefinition<DefaultBatterySource>.() -> Unit
                module.factoryOf(::DefaultBatterySource, bindOptions)
                module.factoryOf(::BatteryRepository)
                module.factoryOf(::BatteryUseCase)
                return Unit
            }

            24 -> {
                val definition = param as BeanDefinition<*>
                // Appends to the existing set, so types already bound stay bound.
                definition.secondaryTypes = definition.secondaryTypes + BatterySource::class
                return Unit
            }

            25 -> {
                val view: View = BarChart(param as Context)
                // Match-parent params make the chart fill whatever container it is added to.
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return view
            }

            26 -> return Unit
            27, 28 -> return Unit
            else -> {
                // Every index above 28 ends here; it clears node.b and returns false.
                val node = param as c1.k0_2
                node.b = false
                r2.k_2.r(node).E()
                return false
            }
        }
    }
}
