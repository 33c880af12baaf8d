/*
 * Wraps a context so its application context comes back as a ToastWindowContext pairing this
 * wrapper with the real application context.
 */
package app.toast

import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast

class ToastContext(
    base: Context,
    toast: Toast,
) : ContextWrapper(base) {

    override fun getApplicationContext(): Context {
        val baseWrapper: Context = baseContext.applicationContext
        return ToastWindowContext(this, baseWrapper)
    }

    companion object {
        val DURATION = 0
    }
}
