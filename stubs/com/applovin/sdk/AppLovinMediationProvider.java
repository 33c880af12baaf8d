package com.applovin.sdk;

/** Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinMediationProvider. */
public final class AppLovinMediationProvider {
    public static final String MAX = "max";
}
