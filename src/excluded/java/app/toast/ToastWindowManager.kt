/*
 * Forwards window operations to a real WindowManager, but lets addView end quietly when the system
 * refuses or fails to attach the view, so a caller adding a toast view is never thrown at.
 */
package app.toast

import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

class ToastWindowManager(
    private val toastContext: ToastContext, private val base: WindowManager
) : WindowManager {

    override fun addView(view: View, params: ViewGroup.LayoutParams) {
        try {
            base.addView(view, params)
        } catch (e: WindowManager.BadTokenException) {
            // Окно тоста уже недействительно, ошибка игнорируется
        } catch (ignored: Throwable) {
        }
    }

    override fun getDefaultDisplay(): Display = base.defaultDisplay

    /**
     * Removal is passed through unguarded, so its exceptions still reach the caller.
     */
    override fun removeView(view: View) {
        base.removeView(view)
    }

    override fun removeViewImmediate(view: View) {
        base.removeViewImmediate(view)
    }

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) =
        base.updateViewLayout(view, params)
}
