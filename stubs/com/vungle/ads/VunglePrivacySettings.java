package com.vungle.ads;

/** Stand-in for the Vungle (Liftoff) SDK's com.vungle.ads.VunglePrivacySettings: keeps nothing. */
public final class VunglePrivacySettings {
    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {}
    public static void setCCPAStatus(boolean optIn) {}
}
