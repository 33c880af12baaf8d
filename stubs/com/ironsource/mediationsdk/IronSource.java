package com.ironsource.mediationsdk;

import android.content.Context;

/** Stand-in for the ironSource SDK's com.ironsource.mediationsdk.IronSource: starts nothing. */
public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER, NATIVE_AD }

    public static void init(Context context, String appKey, AD_UNIT... adUnits) {}
    public static void setConsent(boolean consent) {}
}
