/*
 * Serializable pairing of an AppLovin SDK key with an integer priority.
 */
package com.dorrara.admobsdk.domain.model.priority

import kotlinx.serialization.Serializable

@Serializable
data class AppLovinPriority(
    val sdkKey: String,
    val priority:Int
)
