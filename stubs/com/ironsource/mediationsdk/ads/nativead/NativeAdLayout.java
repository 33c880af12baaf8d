package com.ironsource.mediationsdk.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Stand-in for ironSource LevelPlay's com.ironsource.mediationsdk.ads.nativead.NativeAdLayout: a frame that holds the asset views (over the ConstraintLayout stand-in, so the SDK's AppLovin and LevelPlay paths can host the same layouts). */
public class NativeAdLayout extends ConstraintLayout {
    public NativeAdLayout(Context context) { super(context); }
    public NativeAdLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    private View titleView, bodyView, iconView, callToActionView;
    private LevelPlayMediaView mediaView;

    public View getTitleView() { return titleView; }
    public void setTitleView(View view) { titleView = view; }
    public View getBodyView() { return bodyView; }
    public void setBodyView(View view) { bodyView = view; }
    public View getIconView() { return iconView; }
    public void setIconView(View view) { iconView = view; }
    public LevelPlayMediaView getMediaView() { return mediaView; }
    public void setMediaView(LevelPlayMediaView view) { mediaView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View view) { callToActionView = view; }

    public void registerNativeAdViews(LevelPlayNativeAd ad) {}
}
