package app.chart2

import app.core.a4_2

import app.ui.f1_2

import app.ui2.j0_2
import app.ui2.r1_2

import e0.p1_2

import e1.b1_2
import e1.n_2
import e1.o_2
import e1.s_2
import e1.x2_2

import app.util3.h0_2

import app.devinfo.ui.p_2

/**
 * Composable content chosen by [mode]: a pager page showing the load state of the votes list,
 * or one of two navigation destinations.
 */
class NavContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val mode: Int
) : ou.c_2 {
    /**
     * The five fields mean different things in each mode. Of the arguments, only p3, the composer,
     * is read.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val empty = n_2.a
        var route: String? = null
        when (mode) {
            0 -> {
                val loadState = first as jl.f_2
                val screenType = second as aq.l_2
                val onFirst = third as Function0<*>
                val onSecond = fourth as Function0<*>
                val onThird = fifth as Function0<*>
                val composer = p3 as o_2
                // d_2 and c_2 share the last branch, b_2 shows its message and e_2 shows the list.
                // Any other state reaches a4_2.t, whose result is thrown.
                if (loadState !is jl.d_2 && loadState !is jl.c_2) {
                    if (loadState is jl.b_2) {
                        val composerImpl = composer as s_2
                        composerImpl.a0(118368018)
                        val message = loadState.b
                        // A null message is shown as an empty string.
                        j0_2.s(null, message ?: "", 0, 0, composerImpl, 0, 13)
                        composerImpl.p(false)
                    } else {
                        if (loadState !is jl.e_2) {
                            throw a4_2.t(composer as s_2, 973648457, false)
                        }
                        val composerImpl = composer as s_2
                        composerImpl.a0(118671260)
                        // A null payload adds nothing to the screen but still pairs its a0 with
                        // p(false).
                        val data = loadState.a as vj.a_2?
                        if (data == null) {
                            composerImpl.a0(118671259)
                            composerImpl.p(false)
                        } else {
                            composerImpl.a0(118671260)
                            // Keep the first item for each key
                            val seenKeys = HashSet<Any?>()
                            val items = ArrayList<Any?>()
                            // Later items whose key was already seen are dropped, and the original
                            // order is kept.
                            for (item in data.a) {
                                if (seenKeys.add((item as vj.b_2).b_4)) {
                                    items.add(item)
                                }
                            }
                            val listModifier = p1_2.c(s1.n_2.a, 1.0f)
                            // This uses or, not ||, so every check runs. The list content is
                            // rebuilt when any check is true or the read value is the empty
                            // marker.
                            val invalid = composerImpl.h(items) or composerImpl.h(data) or
                                composerImpl.d(screenType.ordinal) or composerImpl.f(onFirst) or
                                composerImpl.f(onSecond) or composerImpl.f(onThird)
                            var listContent = composerImpl.P()
                            if (invalid || listContent === empty) {
                                val content = VotesListContent(items, screenType, onFirst, onSecond, onThird, data, 0)
                                composerImpl.l0(content)
                                listContent = content
                            }
                            af.b_2.f(listModifier, null, null, null, null, null, false, null,
                                listContent as Function1<*, *>, composerImpl, 6, 510)
                            composerImpl.p(false)
                        }
                        // This closes the a0 opened for the e_2 branch; the inner branches close
                        // their own first.
                        composerImpl.p(false)
                    }
                } else {
                    val composerImpl = composer as s_2
                    composerImpl.a0(118273592)
                    j0_2.y(0, 1, composerImpl, null)
                    composerImpl.p(false)
                }
                return Unit
            }
            1 -> {
                val entryState = first as x2_2
                val navigator = second as p_2
                val firstState = third as b1_2
                val secondState = fourth as b1_2
                val extra = fifth as gl.b_2
                val composer = p3 as s_2
                // route stays null when there is no entry or the entry has no destination.
                val entry = entryState.value as b8.e_2?
                if (entry != null) {
                    val destination = entry.b
                    if (destination != null) {
                        route = destination.b.e as String?
                    }
                }
                // The five actions differ only in the number passed to hr.g_2, 10 through 14. Each
                // depends on navigator alone and is rebuilt when its check is true or nothing is
                // stored yet.
                val invalid1 = composer.h(navigator)
                var action1 = composer.P()
                if (invalid1 || action1 === empty) {
                    action1 = hr.g_2(navigator, 10)
                    composer.l0(action1)
                }
                val onAction1 = action1 as Function0<*>
                val invalid2 = composer.h(navigator)
                var action2 = composer.P()
                if (invalid2 || action2 === empty) {
                    action2 = hr.g_2(navigator, 11)
                    composer.l0(action2)
                }
                val onAction2 = action2 as Function0<*>
                val invalid3 = composer.h(navigator)
                var action3 = composer.P()
                if (invalid3 || action3 === empty) {
                    action3 = hr.g_2(navigator, 12)
                    composer.l0(action3)
                }
                val onAction3 = action3 as Function0<*>
                val invalid4 = composer.h(navigator)
                var action4 = composer.P()
                if (invalid4 || action4 === empty) {
                    action4 = hr.g_2(navigator, 13)
                    composer.l0(action4)
                }
                val onAction4 = action4 as Function0<*>
                val invalid5 = composer.h(navigator)
                var action5 = composer.P()
                if (invalid5 || action5 === empty) {
                    action5 = hr.g_2(navigator, 14)
                    composer.l0(action5)
                }
                val onAction5 = action5 as Function0<*>
                // This action depends on extra as well as navigator.
                val invalid6 = composer.h(navigator) or composer.h(extra)
                var action6 = composer.P()
                if (invalid6 || action6 === empty) {
                    action6 = f1_2(18, navigator, extra)
                    composer.l0(action6)
                }
                w5.c_2.g(route, onAction1, firstState, secondState, onAction2, onAction3, onAction4, onAction5,
                    action6 as Function0<*>, null, composer, 0)
                return Unit
            }
            else -> {
                val entryState = first as x2_2
                val firstState = second as b1_2
                val secondState = third as b1_2
                val model = fourth as r1_2
                val navigator = fifth as p_2
                val composer = p3 as s_2
                val entry = entryState.value as b8.e_2?
                if (entry != null) {
                    val destination = entry.b
                    if (destination != null) {
                        route = destination.b.e as String?
                    }
                }
                // The action is rebuilt when the check on model or navigator is true, or when
                // nothing is stored yet.
                val invalid = composer.h(model) or composer.h(navigator)
                var action = composer.P()
                if (invalid || action === empty) {
                    action = f1_2(19, model, navigator)
                    composer.l0(action)
                }
                h0_2.c(route, firstState, secondState, null, null, action as Function0<*>, composer, 0)
                return Unit
            }
        }
    }
}
