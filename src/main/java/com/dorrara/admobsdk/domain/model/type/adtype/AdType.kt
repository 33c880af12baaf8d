/*
 * Defines a fixed set of ad formats as singleton objects, serialized by kotlinx.serialization
 * under their PascalCase names, with a companion lookup that maps upper-snake-case strings to the
 * same objects.
 */
package com.dorrara.admobsdk.domain.model.type.adtype

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class AdType {
    @Serializable
    @SerialName("Banner")
    object Banner : AdType()

    @Serializable
    @SerialName("Interstitial")
    object Interstitial : AdType()

    @Serializable
    @SerialName("InterstitialRewarded")
    object InterstitialRewarded : AdType()

    @Serializable
    @SerialName("Rewarded")
    object Rewarded : AdType()

    @Serializable
    @SerialName("Native")
    object Native : AdType()

    @Serializable
    @SerialName("AppOpen")
    object AppOpen : AdType()

    companion object {
        /**
         * Matching is case-insensitive, so "app_open" returns AppOpen, but the serial names do not
         * all map back: "AppOpen" uppercases to "APPOPEN" and throws IllegalArgumentException.
         */
        fun valueOf(value: String): AdType {
            return when (value.uppercase()) {
                "NATIVE" -> Native
                "INTERSTITIAL" -> Interstitial
                "REWARDED" -> Rewarded
                "INTERSTITIAL_REWARDED" -> InterstitialRewarded
                "BANNER" -> Banner
                "APP_OPEN" -> AppOpen
                else -> throw IllegalArgumentException("Invalid AdType: $value")
            }
        }
    }
}
