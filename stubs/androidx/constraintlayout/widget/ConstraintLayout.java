package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for AndroidX's androidx.constraintlayout.widget.ConstraintLayout (served by Google's repository, not Maven
 * Central, and its resources do not link with this build's aapt): a plain FrameLayout, enough for the ad SDK's banner
 * host, which holds one child and no constraints.
 */
public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
