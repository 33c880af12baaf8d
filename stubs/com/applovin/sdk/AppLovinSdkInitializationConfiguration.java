package com.applovin.sdk;

import android.content.Context;

/** Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinSdkInitializationConfiguration. */
public final class AppLovinSdkInitializationConfiguration {
    private AppLovinSdkInitializationConfiguration() {}

    /**
     * The sdk key and context are dropped here; nothing is checked.
     */
    public static Builder builder(String sdkKey, Context context) { return new Builder(); }

    public static final class Builder {
        public Builder setMediationProvider(String mediationProvider) { return this; }
        public AppLovinSdkInitializationConfiguration build() { return new AppLovinSdkInitializationConfiguration(); }
    }
}
