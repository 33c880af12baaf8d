/*
 * Pairs an ads network with its init strategy, which defaults to EAGERLY.
 */
package ads.state

import initialization.InitStrategy
import network.AdsNetwork

public data class AdsNetworkModel(
    public val adsNetwork: AdsNetwork,
    public val initStrategy: InitStrategy = InitStrategy.EAGERLY,
)
