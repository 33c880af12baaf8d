/*
 * Defines a fixed, serializable set of native ad sizes and parses them from text.
 */
package com.dorrara.admobsdk.domain.model.type

import kotlinx.serialization.Serializable

@Serializable
sealed class NativeAdType {
    @Serializable
    object Small : NativeAdType()

    @Serializable
    object SmallMedium : NativeAdType()

    @Serializable
    object Medium : NativeAdType()

    @Serializable
    object MediumX : NativeAdType()
    @Serializable

    object Large : NativeAdType()

    @Serializable
    object XLarge : NativeAdType()

    companion object {
        /**
         * Matching ignores case through uppercase(), so "small_medium" gives SmallMedium. Any
         * other text throws IllegalArgumentException, including "SmallMedium" without the
         * underscore, because it becomes "SMALLMEDIUM".
         */
        fun valueOf(value: String): NativeAdType {
            return when (value.uppercase()) {
                "SMALL" -> Small
                "SMALL_MEDIUM" -> SmallMedium
                "MEDIUM" -> Medium
                "MEDIUM_X" -> MediumX
                "LARGE" -> Large
                "XLARGE" -> XLarge
                else -> throw IllegalArgumentException("Invalid NativeAdType: $value")
            }
        }
    }
}
