/*
 * Bundles the adValue object with insertion-ordered extras and optional ad unit, type, country and
 * placement.
 */
package app.revenue

import cd.k_2

internal data class AdmobRevenue(
    val adValue: k_2,
    val extras: LinkedHashMap<String, Any?>,
    val country: String? = null,
    val adUnitId: String?,
    val adType: String?,
    val placement: String? = null
)
