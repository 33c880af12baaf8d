/*
 * Serializable pair of RemoteAdInfo values, input and output, each defaulting to a
 * default-constructed RemoteAdInfo.
 */
package com.mobile.monetization.ui.models

import androidx.annotation.Keep

import com.mobile.monetization.core.models.ad.remote.RemoteAdInfo

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ConditionalModel(
    val input: RemoteAdInfo = RemoteAdInfo(),
    val output: RemoteAdInfo = RemoteAdInfo()
)
