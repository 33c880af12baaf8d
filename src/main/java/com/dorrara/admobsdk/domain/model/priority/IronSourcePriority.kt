/*
 * Serializable pairing of an IronSource app key with an integer priority.
 */
package com.dorrara.admobsdk.domain.model.priority

import kotlinx.serialization.Serializable

@Serializable
data class IronSourcePriority(
    val appKey: String,
    val priority:Int
)
