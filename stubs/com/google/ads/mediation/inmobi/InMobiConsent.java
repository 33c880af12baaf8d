package com.google.ads.mediation.inmobi;

import org.json.JSONObject;
import com.inmobi.sdk.InMobiSdk;

/** Stand-in for the AdMob InMobi adapter's com.google.ads.mediation.inmobi.InMobiConsent. */
public final class InMobiConsent {
    private static JSONObject consentObj;

    public static void updateGDPRConsent(JSONObject consent) {
        if (InMobiSdk.isSDKInitialized()) InMobiSdk.updateGDPRConsent(consent);
        consentObj = consent;
    }
}
