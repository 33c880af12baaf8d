/*
 * Scroll listener that, on every scroll change in the observed view tree, reruns qd1.a with the
 * anchor, session, tag, layout params, flags, positioner and window manager captured at
 * construction.
 */
package app.core;

import ads_mobile_sdk.bs0;
import ads_mobile_sdk.qd1;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class ScrollPositionListener implements ViewTreeObserver.OnScrollChangedListener
{
    public final View anchorView;
    public final bs0 session;
    public final String tag;
    public final WindowManager.LayoutParams layoutParams;
    public final int flags;
    public final qd1 positioner;
    public final WindowManager windowManager;

    /**
     * The FrameLayout anchor is kept as a plain View, and all seven values are final, so each
     * scroll hands over the same layout params object.
     */
    public ScrollPositionListener(FrameLayout anchor, bs0 session, String tag, WindowManager.LayoutParams layoutParams, int flags, qd1 positioner, WindowManager windowManager)
    {
        this.anchorView = anchor;
        this.session = session;
        this.tag = tag;
        this.layoutParams = layoutParams;
        this.flags = flags;
        this.positioner = positioner;
        this.windowManager = windowManager;
    }

    @Override
    public final void onScrollChanged()
    {
        qd1.a(anchorView, session, tag, layoutParams, flags, positioner, windowManager);
    }
}
