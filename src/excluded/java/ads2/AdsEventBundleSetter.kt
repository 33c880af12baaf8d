/*
 * Writes the owner's group ad type under "ad_type" into the given Bundle; the group must be a
 * PriorityAdInfoGroup or the cast throws, and every route value writes the same key and value.
 */
package ads2

import android.os.Bundle

import com.mobile.monetization.core.models.ad.local.group.PriorityAdInfoGroup

class AdsEventBundleSetter(
    @JvmField val owner: AdGroupController,
    @JvmField val route: Int
) : Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        when (route) {
            0 -> bundle.putString(
                "ad_type", (owner.group as PriorityAdInfoGroup).adType
            )
            else -> bundle.putString(
                "ad_type", (owner.group as PriorityAdInfoGroup).adType
            )
        }
    }
}
