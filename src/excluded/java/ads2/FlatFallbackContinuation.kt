/*
 * Suspend entry points for flat fallback groups: one loads the controller's adInfos as fallbacks,
 * and the other schedules a delayed repeat as AdSuspendBlock kind 0.
 */
package ads2

import com.mobile.monetization.core.models.ad.local.group.FlatFallbackAdInfoGroup

import scheduling.repeatAfterDelay

internal suspend fun AdGroupController.loadFlatFallbackAds() {
    val adInfoArray = adInfos
    loadFallbackAds(adInfoArray)
}

internal suspend fun AdGroupController.repeatFlatFallback() {
    val repeatInfo = (group as FlatFallbackAdInfoGroup).repeatInfo
    repeatAfterDelay(repeatInfo, AdSuspendBlock(this, null, 0))
}
