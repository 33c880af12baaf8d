/*
 * Returns the config's nativeAdType, or NativeAdType.Small when it is null.
 */
package com.dorrara.admobsdk.utils.parser.native_ad

import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.type.NativeAdType

fun nativeAdType(adConfig: AdConfigs): NativeAdType {
    return adConfig.nativeAdType ?: NativeAdType.Small

}
