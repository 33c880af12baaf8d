/*
 * Serializable bounds with a type label and integer start and end.
 */
package com.dorrara.admobsdk.domain.model.config

import kotlinx.serialization.Serializable

@Serializable
data class VersionRange(
  val type:String,
  val start: Int,
  val end: Int
)
