/*
 * Wraps one rewarded ad instance in a read-only holder.
 */
package app.ads.holder

import app.ads.sdk.RewardedAdInstance

class RewardedAdHolder(
    val ad: RewardedAdInstance
)
