/*
 * Describes, as a serializable sealed set of cases, when a placement refreshes: never, on resume,
 * on an action, or on a timer, each refreshing case carrying a RefreshModel and a oneTime flag
 * that defaults to true.
 */
package com.mobile.monetization.ui.placement

import androidx.annotation.Keep
import com.mobile.monetization.ui.placement.models.RefreshModel
import kotlinx.serialization.Serializable

@Serializable
@Keep
sealed interface RefreshMode{

    @Serializable
    @Keep
    data object None : RefreshMode

    @Serializable
    @Keep
    data class RefreshOnResume(
        val refreshModel: RefreshModel,
        val oneTime: Boolean = true
    ) : RefreshMode

    @Serializable
    @Keep
    data class RefreshOnAction(
        val refreshModel: RefreshModel,
        val oneTime: Boolean = true
    ) : RefreshMode

    /**
     * Unlike oneTime, intervalSeconds has no default, so every construction must pass it.
     */
    @Serializable
    @Keep
    data class RefreshOnInterval(
        val refreshModel: RefreshModel,
        val oneTime: Boolean = true,
        val intervalSeconds: Int,
    ) : RefreshMode

}
