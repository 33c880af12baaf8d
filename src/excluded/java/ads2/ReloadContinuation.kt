/*
 * Suspend wrappers on AdEventHandler: reload now, or repeat after delay as kind 4.
 */
package ads2

import scheduling.repeatAfterDelay

internal suspend fun AdEventHandler.runReload() {
    reload()
}

internal suspend fun AdEventHandler.runReloadRepeat() {
    val repeatInfo = adInfoGroup.repeatInfo
    repeatAfterDelay(repeatInfo, AdSuspendBlock(this, null, 4))
}
