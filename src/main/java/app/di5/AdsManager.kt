package app.di5

import ads.InterstitialAdGroups
import ads.NativeAdGroups
import ads.placement.FullScreenPlacements
import ads.placement.NativePlacements
import android.util.Log
import app.ads.plan.AppAdsConditionalMappings
import app.ads.plan.AppAdsConfig
import app.ads.plan.AppBreakPoints
import app.ads.plan.AppPlacements
import app.monetization.MonetizationApp
import app.remoteconfig3.RemoteConfigHolder
import com.mobile.monetization.core.models.ad.local.AdInfo
import com.mobile.monetization.core.models.ad.local.group.FlatFallbackAdInfoGroup
import com.mobile.monetization.core.models.ad.local.group.InstancedAdInfoGroup
import com.mobile.monetization.core.models.ad.local.group.PriorityAdInfoGroup
import com.mobile.monetization.core.models.ad.local.group.RotatedAdInfoGroup
import com.mobile.monetization.core.models.ad.local.group.RotatedFallBackAdInfoGroup
import com.mobile.monetization.core.models.ad.local.group.abs.AdInfoGroup
import com.mobile.monetization.core.models.ad.remote.group.FlatFallbackRemoteAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.group.InstancedRemoteAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.group.PriorityRemoteAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.group.RotationFallbackRemoteAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.group.RotationRemoteAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.group.abs.RemoteAdInfoGroup
import com.mobile.monetization.core.models.natives.AppNativeUiConfig
import com.mobile.monetization.core.models.natives.NativeThemedUiDataModel
import com.mobile.monetization.ui.breakpoints.TimerBreakPointModel
import com.mobile.monetization.ui.placement.models.FullScreenPlacementModel
import com.mobile.monetization.ui.placement.models.NativePlacementModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/**
 * The ad plan: ad groups, placements, native ad colours, break points and conditional mappings,
 * seeded with the app's tables (InterstitialAdGroups, NativeAdGroups, FullScreenPlacements,
 * NativePlacements) and updated from remote
 * config when the splash has network and its set-up is done (NetworkSetupCollector). A remote
 * value is JSON under the same key; an empty or malformed one keeps the local entry.
 */
class AdsManager(
    val monetizationApp: Lazy<MonetizationApp>,
    val remoteConfig: RemoteConfigHolder,
) {
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        // The JSON key "type" names the group kind of a remote ad group.
        classDiscriminator = "type"
        serializersModule = SerializersModule {
            polymorphic(RemoteAdInfoGroup::class) {
                subclass(FlatFallbackRemoteAdInfoGroup::class)
                subclass(InstancedRemoteAdInfoGroup::class)
                subclass(PriorityRemoteAdInfoGroup::class)
                subclass(RotationFallbackRemoteAdInfoGroup::class)
                subclass(RotationRemoteAdInfoGroup::class)
            }
        }
    }

    /** The ad groups by name, from the interstitial and native group tables. */
    var adsConfig = AppAdsConfig(localGroups(InterstitialAdGroups.groups), localGroups(NativeAdGroups.groups))

    /** Where each rotation group starts its next load. */
    private val rotations = mutableMapOf<String, Int>()

    @Suppress("UNCHECKED_CAST")
    var placements = AppPlacements(
        FullScreenPlacements.placements as Map<String, FullScreenPlacementModel>,
        NativePlacements.placements as Map<String, NativePlacementModel>,
    )

    internal var nativeUiConfig = AppNativeUiConfig()
    var breakPoints = AppBreakPoints(emptyMap())
    var conditionalMappings = AppAdsConditionalMappings(emptyMap())

    private fun localGroups(groups: Map<*, *>): Map<String, AdInfoGroup> =
        groups.entries.associate { (key, group) -> key as String to (group as RemoteAdInfoGroup).toAdInfoGroup(monetizationApp.value.settings) }

    fun getRemoteAdInfoGroup(group: AdInfoGroup, remoteValue: String): AdInfoGroup? =
        decode(RemoteAdInfoGroup.serializer(), remoteValue, "getRemoteAdInfoGroup")?.toAdInfoGroup(monetizationApp.value.settings)

    /**
     * The ad units of the group [groupName] in the order one load tries them, the next when one
     * fails: a flat fallback or instanced group in its order, a priority group its priority units
     * then its default ones; a rotation group starts one unit further at each load, and a rotated
     * fallback group takes its next rotated unit, then its fallback units.
     */
    fun adUnitsToLoad(groupName: String?): List<AdInfo> {
        val group = adsConfig.appFullScreens[groupName] ?: adsConfig.appNatives[groupName] ?: return emptyList()
        fun rotate(units: List<AdInfo>): List<AdInfo> {
            if (units.isEmpty()) return units
            val start = (rotations[groupName!!] ?: 0) % units.size
            rotations[groupName] = start + 1
            return units.drop(start) + units.take(start)
        }
        return when (group) {
            is FlatFallbackAdInfoGroup -> group.adUnits
            is InstancedAdInfoGroup -> group.instancedAdUnits
            is PriorityAdInfoGroup -> group.priorityAdUnits + group.defaultAdUnit
            is RotatedAdInfoGroup -> rotate(group.adUnits)
            is RotatedFallBackAdInfoGroup -> rotate(group.rotatedAdUnits).take(1) + group.fallbackAdUnits
            else -> group.allAdUnits
        }
    }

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
