/*
 * Suspend entry points on AdGroupController: two call its load methods directly, and the third
 * waits out the priority group's repeat settings, then runs AdSuspendBlock kind 2.
 */
package ads2

import com.mobile.monetization.core.models.ad.local.group.PriorityAdInfoGroup

import scheduling.repeatAfterDelay

internal suspend fun AdGroupController.runAdsLoad() {
    loadAds()
}

internal suspend fun AdGroupController.runPriorityAdsLoad() {
    loadPriorityAds()
}

internal suspend fun AdGroupController.runPriorityRepeat() {
    val repeatInfo = (group as PriorityAdInfoGroup).repeatInfo
    repeatAfterDelay(repeatInfo, AdSuspendBlock(this, null, 2))
}
