package com.fyber.inneractive.sdk.external;

/** Stand-in for the DT Exchange (Fyber) SDK's com.fyber.inneractive.sdk.external.InneractiveAdManager: keeps nothing. */
public final class InneractiveAdManager {
    public static void setGdprConsent(boolean wasConsentGiven) {}
    public static void setGdprConsentString(String gdprConsentString) {}
    public static void setUSPrivacyString(String usPrivacyString) {}
}
