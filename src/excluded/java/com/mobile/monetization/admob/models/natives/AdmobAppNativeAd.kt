/*
 * Wraps an e_2 as a Disposable whose destroy forwards to it.
 */
package com.mobile.monetization.admob.models.natives

import app.dispose.Disposable
import app.ads.holder.e_2

data class AdmobAppNativeAd(val nativeAd: e_2) : Disposable() {
    override fun destroy() {
        nativeAd.destroy()
    }
}
