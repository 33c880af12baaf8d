/*
 * Holds one banner's unit ID, size and content mapping on top of the request fields inherited from
 * AdRequest. build() copies all of them into a new AppAdsService.
 */
package app.ads2

import app.ads.AdRequest
import app.ads.BaseRequest
import app.ads.ContentMapping

class BannerRequest constructor(
    adUnitId: String,
    adSize: AdSize,
) : AdRequest(adUnitId) {

        val adSize: AdSize = adSize
    /**
     * Always holds just the single size passed to the constructor.
     */
    val adSizes: List<AdSize> = listOf(adSize)
    var contentMapping: ContentMapping? = null

    override fun asRequest(): BaseRequest {
        return this
    }

    fun build(): AppAdsService {
        // Fails fast with IllegalArgumentException when the inherited unit ID is null, before any
        // service is built.
        val adUnitId = adUnitId
            ?: throw IllegalArgumentException("Ad unit ID cannot be null.")
       // forAdManagerRequest is fixed to false for every service built here.
       return AppAdsService(
            adUnitId = adUnitId,
            requestAgent = requestAgent,
            contentUrl = contentUrl,
            customTargeting = customTargeting,
            extras = extras,
            keywords = keywords,
            location = location,
            neighboringContentUrlList = neighboringContent,
            pageUrl = pageUrl,
            adSize = adSize,
            adSizes = adSizes,
            contentMapping = contentMapping,
            forAdManagerRequest = false
        )
    }
}
