package ads.state

import app.adstore.AdEventListener

/**
 * Represents an ad request result holding an [AdEventListener] response.
 *
 * Unlike [AdRequesterLoaded], the [adResponse] of this result can be reassigned.
 *
 */
public data class AdRequesterWaited(
    override val adGroupType: String,
    override val adTag: String,
    override var adResponse: AdEventListener
) : AdRequesterResult()
