/*
 * Suspend entry points for rotated groups: load the controller's adInfos as rotated ads, or
 * schedule a delayed repeat as AdSuspendBlock kind 3.
 */
package ads2

import com.mobile.monetization.core.models.ad.local.group.RotatedAdInfoGroup

import scheduling.repeatAfterDelay

internal suspend fun AdGroupController.loadRotatedAds() {
    val adInfoArray = adInfos
    loadRotatedAdInfos(adInfoArray)
}

internal suspend fun AdGroupController.repeatRotatedFallback() {
    val repeatInfo = (group as RotatedAdInfoGroup).repeatInfo
    repeatAfterDelay(repeatInfo, AdSuspendBlock(this, null, 3))
}
