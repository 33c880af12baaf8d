/*
 * Bundles an ad's AdInfo with an AdLoader, with no ad type.
 */
package ads.state

import app.ads5.AdLoader
import com.mobile.monetization.core.models.ad.local.AdInfo

public data class AdManagerResult(
    val adInfo: AdInfo,
    val adManager: AdLoader,
)
