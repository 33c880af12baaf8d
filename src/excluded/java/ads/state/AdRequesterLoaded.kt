package ads.state

import ads.fullscreen.FullScreenAdShowManager

/**
 * Represents a successful ad request operation wrapping an ad response.
 *
 * This class contains metadata about the ad request (e.g. ad group type and tag)
 * along with the loaded [FullScreenAdShowManager].
 *
 */
public data class AdRequesterLoaded(
    override val adGroupType: String,
    override val adTag: String,
    override val adResponse: FullScreenAdShowManager
) : AdRequesterResult()
