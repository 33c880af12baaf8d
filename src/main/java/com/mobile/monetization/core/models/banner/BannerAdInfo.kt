/*
 * Abstract serializable base requiring every banner ad description to expose an id and tag.
 */
package com.mobile.monetization.core.models.banner

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
abstract class BannerAdInfo {
  abstract val id: String
  abstract val tag: String
}
