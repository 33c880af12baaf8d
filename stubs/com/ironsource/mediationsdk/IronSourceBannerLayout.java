package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

/** Stand-in for ironSource's com.ironsource.mediationsdk.IronSourceBannerLayout. */
public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private LevelPlayBannerListener levelPlayBannerListener;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public ISBannerSize getSize() { return size; }

    public LevelPlayBannerListener getLevelPlayBannerListener() { return levelPlayBannerListener; }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) { levelPlayBannerListener = listener; }
}
