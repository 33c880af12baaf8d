package app.di5

import ads.placement.FullScreenPlacements
import ads.placement.NativePlacements
import android.util.Log
import app.ads.plan.AppAdsConditionalMappings
import app.ads.plan.AppAdsConfig
import app.ads.plan.AppBreakPoints
import app.ads.plan.AppPlacements
import app.monetization.MonetizationApp
import app.remoteconfig3.RemoteConfigHolder
import com.mobile.monetization.core.models.ad.local.group.abs.AdInfoGroup
import com.mobile.monetization.core.models.natives.AppNativeUiConfig
import com.mobile.monetization.core.models.natives.NativeThemedUiDataModel
import com.mobile.monetization.ui.breakpoints.TimerBreakPointModel
import com.mobile.monetization.ui.placement.models.FullScreenPlacementModel
import com.mobile.monetization.ui.placement.models.NativePlacementModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * The ad plan: ad groups, placements, native ad colours, break points and conditional mappings,
 * seeded with the app's tables (FullScreenPlacements, NativePlacements) and updated from remote
 * config when the splash has network and its set-up is done (NetworkSetupCollector). A remote
 * value is JSON under the same key; an empty or malformed one keeps the local entry.
 */
class AdsManager(
    val monetizationApp: Lazy<MonetizationApp>,
    val remoteConfig: RemoteConfigHolder,
) {
    val json = Json { ignoreUnknownKeys = true }

    /** The ad groups; the interstitial and native group tables join the plan when they are in the build. */
    var adsConfig = AppAdsConfig(emptyMap(), emptyMap())

    @Suppress("UNCHECKED_CAST")
    var placements = AppPlacements(
        FullScreenPlacements.placements as Map<String, FullScreenPlacementModel>,
        NativePlacements.placements as Map<String, NativePlacementModel>,
    )

    internal var nativeUiConfig = AppNativeUiConfig()
    var breakPoints = AppBreakPoints(emptyMap())
    var conditionalMappings = AppAdsConditionalMappings(emptyMap())

    /** Remote ad groups need the remote group models, which are not in the build: the local group stays. */
    fun getRemoteAdInfoGroup(group: AdInfoGroup, remoteValue: String): AdInfoGroup? = null

    fun getRemoteInlinePlacementModel(defaultModel: NativePlacementModel, remoteValue: String): NativePlacementModel? =
        decode(NativePlacementModel.serializer(), remoteValue, "getRemoteInlinePlacementModel")

    internal fun getRemoteNativeUiConfig(defaultTheme: NativeThemedUiDataModel, remoteValue: String): NativeThemedUiDataModel =
        decode(NativeThemedUiDataModel.serializer(), remoteValue, "getRemoteNativeUiConfig") ?: defaultTheme

    fun getRemoteBreakPointModel(defaultModel: TimerBreakPointModel, remoteValue: String): TimerBreakPointModel? =
        decode(TimerBreakPointModel.serializer(), remoteValue, "getRemoteBreakPointModel")

    private fun <T> decode(serializer: KSerializer<T>, remoteValue: String, name: String): T? = try {
        if (remoteValue.isEmpty()) null
        else json.decodeFromString(serializer, remoteValue).also { Log.d(TAG, "$name: $it") }
    } catch (e: Exception) {
        Log.e(TAG, "$name: ", e)
        null
    }

    private companion object {
        const val TAG = "MonetizationRemoteTAG"
    }
}
