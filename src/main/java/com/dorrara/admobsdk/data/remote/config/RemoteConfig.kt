/*
 * Holds app-wide ad, billing and config state in one Kotlin object that any caller can read or
 * assign directly. Each ad format's configuration is a Compose SnapshotStateList, so composables
 * that read a list recompose when its entries change. canRequestAd is a read-only StateFlow view
 * over a mutable backing flow. The loading flag is backed by Compose state, and the remaining
 * fields are plain vars.
 */
package com.dorrara.admobsdk.data.remote.config

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.android.billingclient.api.Purchase
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object RemoteConfig {
    /**
     * Every config list starts empty, so a reader sees no entries until something adds them.
     */
    val nativeAdsConfig: SnapshotStateList<AdConfigs> = mutableStateListOf<AdConfigs>()
    val rewardedAdsConfig: SnapshotStateList<AdConfigs> = mutableStateListOf<AdConfigs>()
    val interstitialRewardedAdsConfig: SnapshotStateList<AdConfigs> = mutableStateListOf<AdConfigs>()
    val interstitialAdsConfig: SnapshotStateList<AdConfigs> = mutableStateListOf<AdConfigs>()
    val appOpenAdsConfig: SnapshotStateList<AdConfigs> = mutableStateListOf<AdConfigs>()
    val bannerAdsConfig: SnapshotStateList<AdConfigs> = mutableStateListOf<AdConfigs>()
    val splashAdsConfig: SnapshotStateList<AdConfigs> = mutableStateListOf<AdConfigs>()
   val appFlyerAdsConfig: SnapshotStateList<AdConfigs> = mutableStateListOf<AdConfigs>()
    val appDetailAdsConfig: SnapshotStateList<AdConfigs> = mutableStateListOf<AdConfigs>()
    val appVersionRangeAdConfig: SnapshotStateList<AdConfigs> = mutableStateListOf<AdConfigs>()
    val preloadedAdConfigs: SnapshotStateList<AdConfigs> = mutableStateListOf<AdConfigs>()
    var admobAppId: String = ""
    /**
     * Both showing flags start false and stay so until a caller sets them.
     */
    var IS_INTERSTIAL_SHOWOING: Boolean=false
    var IS_OPEN_AD_SHOWOING: Boolean=false
    var isDebuggable: Boolean= false
    // Mutable backing flow
    var _canRequestAd = MutableStateFlow(false)

    // Public read-only StateFlow
    val canRequestAd: StateFlow<Boolean> = _canRequestAd.asStateFlow()



    var isNetworkAvailable: Boolean = false
    var enableAds: Boolean = false
    var adInspector: Boolean = false
    var currentVersion: Long = 0L
    var isAdEnabled: Boolean = false
    var currentPackageName: String = ""
    var isAdEnabledByVersionRange: Boolean = false
   var isPurchased: Boolean = false
    var purchaseList :List<Purchase> =arrayListOf()
    /**
     * Both single configs stay null until assigned, so readers must handle null.
     */
    var splashAdJson: AdConfigs? = null
    var filteredAppDetail: AdConfigs? = null
    private var _isLoadingRemoteConfig = mutableStateOf(true)
    /**
     * Reads and writes pass through Compose state, so a composable reading this flag recomposes on
     * change; it starts true.
     */
    var isLoadingRemoteConfig: Boolean
        get() = _isLoadingRemoteConfig.value
        set(value) {
            _isLoadingRemoteConfig.value = value
        }
    var isRemoteConfigFetched: Boolean = false

    // Network availability as seen by the splash screen
    var isSplashNetworkAvailable: Boolean = false
}
