/*
 * Acts as three callbacks at once: it maps numbers to cu_2 constants, logs AppsFlyer request
 * results at error or debug level, and throws UnsupportedOperationException from its extractor
 * methods.
 */
package app.analytics4

import ads_mobile_sdk.cu_2
import android.util.Log
import app.core.IndexedLookup
import com.appsflyer.attribution.AppsFlyerRequestListener
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput

class AppsFlyerCallbacks : IndexedLookup, ExtractorOutput, AppsFlyerRequestListener {
    override fun lookupAt(number: Int): Any {
        // A number that cu_2.a does not know yields UNRECOGNIZED, so the result is never null.
        return cu_2.a(number) ?: cu_2.UNRECOGNIZED
    }

    override fun seekMap(seekMap: SeekMap) {
        throw UnsupportedOperationException()
    }

    fun mapStatus(status: Int): Int {
        // Only 7 maps to 6; every other status gives 3.
        if (status != 7) return 3

        return 6
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun onError(code: Int, message: String) {
        Log.e("AppsFlyerTAG", "onError: $code $message")
    }

    override fun onSuccess() {
        Log.d("AppsFlyerTAG", "onSuccess: ")
    }

    override fun track(id: Int, type: Int): TrackOutput {
        throw UnsupportedOperationException()
    }
}
