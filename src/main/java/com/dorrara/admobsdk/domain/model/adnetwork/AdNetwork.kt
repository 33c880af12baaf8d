/*
 * Lists the three ad networks the code can refer to.
 */
package com.dorrara.admobsdk.domain.model.adnetwork

enum class AdNetwork {
   ADMOB,APPLOVIN, IRONSOURCE
}
