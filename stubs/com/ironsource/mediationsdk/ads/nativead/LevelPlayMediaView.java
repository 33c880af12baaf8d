package com.ironsource.mediationsdk.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for ironSource LevelPlay's com.ironsource.mediationsdk.ads.nativead.LevelPlayMediaView: an empty frame. */
public class LevelPlayMediaView extends FrameLayout {
    public LevelPlayMediaView(Context context) { super(context); }
    public LevelPlayMediaView(Context context, AttributeSet attrs) { super(context, attrs); }
}
