package com.dorrara.admobsdk.ironsource.initialize

import android.content.Context
import android.util.Log
import com.ironsource.mediationsdk.IronSource

/**
 * Starts ironSource with the app key from the matching app_detail entry.
 */
object IronSourceInit {
    fun init(context: Context, appKey: String) {
        Log.i("IronSource", "init: $appKey")
        IronSource.init(
            context,
            appKey,
            IronSource.AD_UNIT.INTERSTITIAL,
            IronSource.AD_UNIT.REWARDED_VIDEO,
            IronSource.AD_UNIT.BANNER
        )
    }
}
