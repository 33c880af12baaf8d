package com.google.android.gms.ads;

import android.app.Activity;

/** Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdActivity, the SDK's full-screen ad screen (never started here). */
public final class AdActivity extends Activity {
}
