package app.di7

import app.ads.timer.MonetizationInstall
import app.di5.AdsManager
import app.monetization.MonetizationApp
import app.monetization.handler.ActivityHolder
import app.navigation2.SplashViewModel
import app.remoteconfig3.RemoteConfigHolder
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import com.mobile.monetization.core.integration.Integration
import com.mobile.monetization.core.integration.IntegrationManager
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The Google Mobile Ads SDK: the interstitial and app-open ads of AdsSdk and the natives of NativeAdPlacement. */
private object GoogleMobileAdsIntegration : Integration {
    override val supportedAdTypes = listOf("INTERSTITIAL", "APP_OPEN", "NATIVE")
}

/**
 * The splash start-up: its ViewModel over the app's ActivityHolder, the ads-core remote configs
 * and the ad plan it updates from remote config (MonetizationApp, AdsManager, MonetizationInstall).
 */
val splashModule = module {
    single<ActivityHolder> { (androidApplication() as AppClass).activityHolder.value }
    single { RemoteConfigHolder() }
    single { IntegrationManager(listOf(GoogleMobileAdsIntegration)) }
    single { MonetizationApp(get(), get(), get()) }
    single { AdsManager(inject(), get()) }
    single { MonetizationInstall(get()) }
    viewModel { SplashViewModel(get()) }
}
