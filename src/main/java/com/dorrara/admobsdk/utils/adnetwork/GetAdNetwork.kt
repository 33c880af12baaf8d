/*
 * Ranks AdMob, AppLovin and IronSource by integer priority, lowest value first. getAdNetworkToLoad
 * returns only the top network, and getAdNetworksToLoadList returns the whole order minus excluded
 * networks.
 */
package com.dorrara.admobsdk.utils.adnetwork

import android.util.Log
import com.dorrara.admobsdk.domain.model.adnetwork.AdNetwork

fun getAdNetworkToLoad(admob: Int, appLovin: Int, ironSource: Int): AdNetwork {

    val networkPriorityMap = listOf(
        Pair(AdNetwork.ADMOB, admob),
        Pair(AdNetwork.APPLOVIN, appLovin),
        Pair(AdNetwork.IRONSOURCE, ironSource)
    )

    // sortedBy is stable, so ties keep the listed order: priorities 2, 1, 1 pick APPLOVIN.
    // Negative values are not filtered here, and the smallest one wins.
    val orderedNetworks = networkPriorityMap.sortedBy { it.second }

    Log.i("NetworkToLoad", "getAdNetworkToLoad: admob:$admob | appLovin:$appLovin | ironsource:$ironSource" + "  priority:" + orderedNetworks.first().first)
    return orderedNetworks.first().first
}


fun getAdNetworksToLoadList(admob: Int, appLovin: Int, ironSource: Int): ArrayList<AdNetwork> {
    val networkPriorityMap = listOf(
        Pair(AdNetwork.ADMOB, admob),
        Pair(AdNetwork.APPLOVIN, appLovin),
        Pair(AdNetwork.IRONSOURCE, ironSource)
    )

    // Negative priorities exclude the network
    val orderedNetworks = networkPriorityMap
        .filter { it.second >= 0 }
        .sortedBy { it.second }
        .map { it.first }

    Log.i("NetworksToLoad", "getAdNetworksToLoad: admob:$admob | appLovin:$appLovin | ironsource:$ironSource" + " | sorted: $orderedNetworks")
    // If all three priorities are negative, this list is empty.
    return ArrayList(orderedNetworks)
}
