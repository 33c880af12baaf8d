package app.dispatch5

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

// Supplies a view for the given context depending on its mode
class ViewTransformer(private val mode: Int, private val view: View) : (Context) -> Any {
    override fun invoke(context: Context): Any {
        return when (mode) {
            // Mode 0 returns the same view. Android throws when a view that still has a parent is
            // added elsewhere, so it is detached first.
            0 -> {
                // Mode 0 - Remove view from its parent (if exists)
                (view.parent as? ViewGroup)?.removeView(view)
                view
            }
            else -> LinearLayout(context).apply {
                // Mode else - Wrap the view in a horizontally centered LinearLayout
                gravity = Gravity.CENTER_HORIZONTAL
                (view.parent as? ViewGroup)?.removeView(view)
                addView(view)
            }
        }
    }
}
