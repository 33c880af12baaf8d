/*
 * Wraps the application context so the window service is handed out as a ToastWindowManager around
 * the real WindowManager, while every other service lookup goes to the wrapped context.
 */
package app.toast

import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager

class ToastWindowContext(
    private val toastContext: ToastContext, base: Context
) : ContextWrapper(base) {
    override fun getSystemService(name: String): Any {
        return when (name) {
            WINDOW_SERVICE -> {
                val windowManager = baseContext.getSystemService(name) as WindowManager
                ToastWindowManager(toastContext, windowManager)
            }

            else -> super.getSystemService(name)
        }!!
    }
}
