/*
 * Stores the status, the signal and a millisecond duration made from timeoutMillis as one i8_2
 * under adapterName; a repeated name replaces the value but keeps its place in the map's order.
 */
package app.core

import ads_mobile_sdk.i8_2
import ads_mobile_sdk.r8_2

fun putAdapterStatus(
    adapterStatusMap: LinkedHashMap<String, i8_2>,
    adapterName: String,
    signal: hd.c_2?,
    adapterStatus: r8_2,
    timeoutMillis: Long
) {
    adapterStatusMap.put(
        adapterName,
        i8_2(
            adapterStatus,
            signal,
            kotlin.time.a_2.h(timeoutMillis, xu.b_2.MILLISECONDS)
        )
    )
}
