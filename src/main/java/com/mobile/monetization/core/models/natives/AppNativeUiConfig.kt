/*
 * Holds a default native-ad theme plus string-keyed per-placement themes; fields missing when
 * decoding fall back to these defaults.
 */
package com.mobile.monetization.core.models.natives

import kotlinx.serialization.Serializable

@Serializable
internal data class AppNativeUiConfig(
  val defaultNativeTheme: NativeThemedUiDataModel = NativeThemedUiDataModel(),
  val nativeThemedPlacements: Map<String, NativeThemedUiDataModel> = emptyMap(),
)
