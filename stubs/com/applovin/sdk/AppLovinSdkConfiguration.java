package com.applovin.sdk;

/** Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinSdkConfiguration. */
public class AppLovinSdkConfiguration {
}
