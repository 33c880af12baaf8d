/*
 * Builds the callback that, once both the network flag and the setup flag are true, refreshes the
 * ads plan from remote config and then tells the splash screen to start loading its ad. Each keyed
 * map in the ads plan (full screens, natives, placements, break points, conditional mappings) is
 * rebuilt with the same keys. For each key, the key is also the remote config key, and a value
 * that parses to null or fails falls back to the local default. The new maps are written back onto
 * the ads manager, replacing its previous objects.
 */
package app.navigation2

import android.util.Log

import androidx.lifecycle.viewModelScope

import app.ads.plan.AppAdsConditionalMappings
import app.ads.plan.AppBreakPoints
import app.ads.plan.AppPlacements
import app.ads.timer.MonetizationInstall

import com.mobile.monetization.ui.models.ConditionalModel
import com.mobile.monetization.ui.placement.models.FullScreenPlacementModel

import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

import org.koin.core.context.GlobalContext

internal fun NetworkSetupCollector(
    viewModel: SplashViewModel
): suspend (Boolean, Boolean) -> Unit = { isNetworkAvailable, isSetupDone ->
    if (isNetworkAvailable && isSetupDone) {
        // Resolves the MonetizationInstall instance from Koin
        val monetizationInstall = GlobalContext.get().get<MonetizationInstall>()
        // If the install is not available, or the app is disabled, the remote merge is skipped,
        // but the AdLoading event below is still sent.
        if (monetizationInstall.isAvailable) {
            if (monetizationInstall.monetizationApp.value.enabled.value) {
                val adsManager = monetizationInstall.adsManager
                val remoteConfig = adsManager.remoteConfig
                val adsConfig = adsManager.adsConfig
                // For example, entry "K" is looked up with stringValue("K"); when
                // getRemoteAdInfoGroup returns null, the local group for "K" is kept.
                val fullScreens = adsConfig.appFullScreens.entries.associate { (key, group) ->
                    key to (adsManager.getRemoteAdInfoGroup(group, remoteConfig.stringValue(key)) ?: group)
                }
                val natives = adsConfig.appNatives.entries.associate { (key, group) ->
                    key to (adsManager.getRemoteAdInfoGroup(group, remoteConfig.stringValue(key)) ?: group)
                }
                val monetizationApp = adsManager.monetizationApp
                // The copy takes the merged full screens and natives as positional arguments; both
                // filters then run on the merged config, so remote entries are filtered too.
                adsManager.adsConfig = adsConfig.copy(fullScreens, natives)
                    .filterForKnownAdTypes(monetizationApp.value.settings)
                    .filterForDebug(monetizationApp.value.settings)

                val placements = adsManager.placements
                val fullScreenPlacements = placements.appFullScreens.entries.associate { (key, defaultModel) ->
                    val remoteValue = remoteConfig.stringValue(key)
                    // An empty remote string means no override; a parse error is caught and logged
                    // here, so one bad key keeps its default instead of aborting the whole update.
                    val model = try {
                        if (remoteValue.isEmpty()) {
                            null
                        } else {
                            adsManager.json.decodeFromString(FullScreenPlacementModel.serializer(), remoteValue)
                                .also {
                                    Log.d(
                                        "MonetizationRemoteTAG",
                                        "getRemoteFullScreenPlacementModel: full screen -> $it"
                                    )
                                }
                        }
                    } catch (e: Exception) {
                        Log.e("MonetizationRemoteTAG", "getRemoteFullScreenPlacementModel: ", e)
                        null
                    }
                    key to (model ?: defaultModel)
                }
                val inlinePlacements = placements.appInlines.entries.associate { (key, defaultModel) ->
                    key to (adsManager.getRemoteInlinePlacementModel(defaultModel, remoteConfig.stringValue(key))
                        ?: defaultModel)
                }
                // Keys stay the same as in the previous placements; only the values may change.
                adsManager.placements = AppPlacements(fullScreenPlacements, inlinePlacements)

                val nativeUiConfig = adsManager.nativeUiConfig
                // Unlike the keyed maps, the native UI config uses one fixed remote key and gets
                // the current default theme as its fallback input.
                adsManager.nativeUiConfig = nativeUiConfig.copy(
                    adsManager.getRemoteNativeUiConfig(
                        nativeUiConfig.defaultNativeTheme,
                        remoteConfig.stringValue("App_Native_UI_Config")
                    )
                )

                val breakPoints = adsManager.breakPoints.appBreakPoints.entries.associate { (key, defaultModel) ->
                    key to (adsManager.getRemoteBreakPointModel(defaultModel, remoteConfig.stringValue(key))
                        ?: defaultModel)
                }
                adsManager.breakPoints = AppBreakPoints(breakPoints)

                val conditionalMappings =
                    adsManager.conditionalMappings.appAdsConditionalMappings.entries.associate { (key, defaultModels) ->
                        val remoteValue = remoteConfig.stringValue(key)
                        // A decoded list replaces the whole default list for that key; entries are
                        // not merged one by one.
                        val models = try {
                            if (remoteValue.isEmpty()) {
                                null
                            } else {
                                adsManager.json.decodeFromString(
                                    ListSerializer(ConditionalModel.serializer()),
                                    remoteValue
                                ).also { Log.d("MonetizationRemoteTAG", "getRemoteConditionalModels: $it") }
                            }
                        } catch (e: Exception) {
                            Log.e("MonetizationRemoteTAG", "getRemoteConditionalModels: ", e)
                            null
                        }
                        key to (models ?: defaultModels)
                    }
                adsManager.conditionalMappings = AppAdsConditionalMappings(conditionalMappings)
                Log.d("MonetizationLib MonetizationInstall", "updateFromRemote: ads plan updated from remote")
            } else {
                Log.d("MonetizationLib MonetizationInstall", "updateFromRemote: default ads plan")
            }
        }
        Log.d("SplashViewModelTAG", "onNetworkSetupDone: ")
        // The rendezvous channel's send suspends until a collector receives it, so it is launched
        // in viewModelScope rather than awaited inside the collector.
        viewModel.viewModelScope.launch { viewModel._events.send(Event.SplashInterAdStatus.AdLoading) }
    }
}
