/*
 * Sets up the AppLovin SDK and its privacy flags from one singleton. init builds an initialization
 * configuration from the SDK key with MAX as mediation provider and starts initialization on the
 * SDK instance for the context; on completion the resulting configuration goes through
 * sdkInitialized, which only logs it. The two privacy setters pass their flags straight to
 * AppLovinPrivacySettings.
 */
package com.dorrara.admobsdk.applovin.initialize

import android.content.Context
import android.util.Log
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration

object AppLovinInitializer {

    fun sdkInitialized(sdkConfig: AppLovinSdkConfiguration){
        logSdkConfig(sdkConfig)
    }

    private fun logSdkConfig(sdkConfig: AppLovinSdkConfiguration){
        Log.i("AppLovin", "SDkConfig: $sdkConfig")
    }

    fun init(context: Context, sdkKey: String){
        val initConfig = AppLovinSdkInitializationConfiguration.builder(sdkKey, context)
            .setMediationProvider(AppLovinMediationProvider.MAX)
            .build()

        AppLovinSdk.getInstance(context).initialize(initConfig){
            sdkInitialized(it)
        }
    }

    fun setDoNotSell(isDoNot : Boolean, context: Context) {
        AppLovinPrivacySettings.setDoNotSell(isDoNot, context)
    }

    fun setHasUserConsent(hasConsent: Boolean, context: Context) {
        Log.i("ConsentManager", "Consent Manager AppLovin: $hasConsent")
        AppLovinPrivacySettings.setHasUserConsent(hasConsent, context)
    }

}
