/*
 * Base contract for a full-screen ad loader built from a context and ad info. Subclasses load,
 * show and present the ad, and readiness follows from the shared state.
 */
package app.ads5

import android.app.Activity
import android.content.Context
import app.compose.util.AppUtils
import ads.fullscreen.FullScreenAdShowManager
import ads.state.AdStateIdle
import ads.state.Loaded
import com.mobile.monetization.core.models.ad.local.AdInfo

abstract class AdLoader(
    protected val context: Context,
    protected val adInfo: AdInfo
) {
    var state: AppUtils = AdStateIdle

    /**
     * True only while state is a Loaded instance.
     */
    open val isReady: Boolean
        get() = state is Loaded

    abstract fun load(): Any?

    abstract fun showAd(event: AdEvent)

    abstract fun present(
        activity: Activity,
        manager: FullScreenAdShowManager
    )
}
