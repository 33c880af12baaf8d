/*
 * Pairs an ad type string with its AdInfo and AdLoader.
 */
package ads.state

import app.ads5.AdLoader
import com.mobile.monetization.core.models.ad.local.AdInfo

public data class AdGroupResult(
    val adType: String,
    val adInfo: AdInfo,
    val adManager: AdLoader,
)
