package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.gms.ads.MediaContent;

/** Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.MediaView: an empty frame. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }

    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Ignored; the SDK would show this media.
     */
    public void setMediaContent(MediaContent mediaContent) {}
}
