/*
 * Abstract hooks for show, for show with a given View, and for hide.
 */
package app.core;

import android.view.View;

public abstract class ViewCallbacks {
    public abstract void onShow();

    public abstract void onShowView(View view);

    public abstract void onHide();
}
