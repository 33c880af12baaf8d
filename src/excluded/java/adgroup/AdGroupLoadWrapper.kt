/*
 * Keeps ad managers keyed by ad type in two maps owned by the caller, one for active managers and
 * one for parked ones. isAdLoaded reads only the active map. onAdShown reports the shown ad to its
 * manager, then may drop the manager from the active map and move it to the parked one. The other
 * constructor values are held but not used here.
 */
package adgroup

import android.util.Log

import app.adstore.AdManager

import ads.state.AdGroupResult

class AdGroupLoadWrapper(
    val managers: MutableMap<String, AdManager>,
    val parkedManagers: MutableMap<String, AdManager>,
    val context: Any? = null,
    val scope: Any? = null,
    val config: Any? = null,
    val listener: Any? = null,
    val loader: Any? = null,
    val tracker: Any? = null,
) {

    /**
     * A type with no registered manager yields false.
     */
    fun isAdLoaded(adType: String): Boolean {
        val inMap = managers.containsKey(adType)
        val adLoaded = managers[adType]?.isAdLoaded() ?: false
        Log.d("AdGroupLoadWrapperTAG", "isAdLoaded: in map -> $inMap any loaded -> $adLoaded manual loaded -> ${managers[adType]?.isManualAdLoaded() ?: false} ${adType.toString()} ")
        return adLoaded
    }

    fun onAdShown(adGroupResult: AdGroupResult) {
        val adType = adGroupResult.adType
        val adInfo = adGroupResult.adInfo
        val id = adInfo.id
        Log.d("AdGroupLoadWrapperTAG", "onAdShown: shown $adType $id")
        val manager = managers.get(adType)
        manager?.let {
            it.onAdShown(adInfo)
            // A manager stays while it can still serve an ad, unless it is to be parked.
            val stillUsable = it.canReload() && (it.isAdLoaded() || it.isAdLoading())
            // && binds before ||, so a manager is removed either when it is not repeatable and can
            // no longer serve an ad, or whenever it should park; a repeatable manager that parks
            // is still removed.
            if (!it.isRepeatable() && !stillUsable || it.shouldPark()) {
                managers.remove(adType)
                Log.d("AdGroupLoadWrapperTAG", "onAdShown: removed manager after showing $adType $id")
            }
            if (it.shouldPark()) {
                Log.d("AdGroupLoadWrapperTAG", "onAdShown: parked after showing $adType $id")
                parkedManagers.put(adType, it)
            }
        }
    }
}
