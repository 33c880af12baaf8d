package com.inmobi.sdk;

import org.json.JSONObject;

/** Stand-in for the InMobi SDK's com.inmobi.sdk.InMobiSdk: never initialised here. */
public final class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";

    public static boolean isSDKInitialized() { return false; }
    public static void updateGDPRConsent(JSONObject consentObject) {}
}
