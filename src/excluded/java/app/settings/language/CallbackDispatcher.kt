/*
 * Adapts one callback to several call sites, chosen by kind. Most kinds cast the incoming value
 * and forward it or a fixed Boolean. Kind 5 builds and returns a SuperGaugeView wired to the
 * callback. Kind 8 also folds the callback's result into m_2.d under a lock, and the remaining
 * kinds filter a g_2 state.
 */
package app.settings.language

import android.content.Context
import android.view.ViewGroup
import com.lanrinor.cleaner.junk.phonecleaner.app.framework.utils.speedtest.SuperGaugeView
import app.state.TaggedDelegate
import app.di4.j
import app.di4.m_2
import app.lambda2.r1_2
import y9.g_2

class CallbackDispatcher(
    val kind: Int,
    val callback: ((Any?) -> Any?)?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 turn any Boolean into true and any Exception into false, so the
            // callback only learns success or failure; a value of another type throws on the cast.
            0 -> {
                value as Boolean
                callback!!.invoke(true)
            }
            1 -> {
                value as Exception
                callback!!.invoke(false)
            }
            2 -> {
                val binder = value as r1_2
                binder.a = "offset"
                binder.c.c(callback, "offset")
            }
            3, 4 -> callback!!.invoke(value as Float)
            // Only kind 5 returns a view; kinds 8 and 9 return the callback's result, and all
            // other kinds return Unit.
            5 -> {
                val context = value as Context
                val view = SuperGaugeView(context)
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                view.callback = TaggedDelegate(callback, 0)
                SuperGaugeView.init(view, context, 0, 4)
                return view
            }
            6, 7 -> callback!!.invoke(value as Boolean)
            8 -> {
                val result = callback!!.invoke(value as j?) as q1.f_2
                // m_2.d is updated while holding m_2.c, so concurrent kind 8 calls apply their
                // results one at a time.
                synchronized(m_2.c) { m_2.d = m_2.d.f(result.g()) }
                return result
            }
            9 -> return callback!!.invoke(value as Long)
            else -> {
                // A null value matches no branch and throws NoWhenBranchMatchedException; here
                // callback may be null, unlike the kinds above that use !!.
                val state = value as g_2?
                // only this state is passed on to the callback
                when (state) {
                    is y9.e_2 -> Unit
                    is y9.f_2 -> callback?.invoke(state)
                    is y9.d_2, is y9.c_2 -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        return Unit
    }
}
