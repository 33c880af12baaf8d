/*
 * Logs AppsFlyer attribution results and leaves several other interface callbacks as stubs. The
 * conversion and app-open callbacks walk each map entry and write one debug line per key under the
 * AppsFlyerTAG tag. Failures are written with Log.e or passed to TextFormatter.logWithTag with the
 * same tag string. No state is kept between calls.
 */
package app.analytics4;

import android.util.Log;

import app.tasks.TextFormatter;

import app.core.i0_2;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

import q6.e0_2;
import q6.l_2;
import q6.o_2;
import q6.y_2;

public final class AppsFlyerListener implements i0_2, k8.b_2, o_2, AppsFlyerConversionListener {

    @Override
    public void a(y_2 value) {
    }

    @Override
    public byte[] b(int offset, int length, byte[] data) {
        // Returns a new array holding data[offset] through data[offset + length - 1], e.g. offset
        // 2 and length 3 copy elements 2, 3 and 4; a negative length fails at allocation and an
        // out-of-range span makes arraycopy throw.
        byte[] result = new byte[length];
        System.arraycopy(data, offset, result, 0, length);
        return result;
    }

    @Override
    public void c() {
    }

    @Override
    public void d(int i, Object obj) {
    }

    @Override
    public void endTracks() {
    }

    @Override
    public e0_2 track(int i, int i2) {
        // Each call builds a new l_2, whatever indices are passed.
        return new l_2();
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        // A null map and an empty map both log nothing.
        if (conversionData != null) {
            for (Map.Entry<String, Object> entry : conversionData.entrySet()) {
                Log.d("AppsFlyerTAG", "onConversionDataSuccess: attribute: " + ((String) entry.getKey()) + " = " + entry.getValue());
            }
        }
    }

    @Override
    public void onConversionDataFail(String errorMessage) {
        Log.e("AppsFlyerTAG", "onConversionDataFail: " + errorMessage);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
        if (attributionData != null) {
            for (Map.Entry<String, String> entry : attributionData.entrySet()) {
                Log.d("AppsFlyerTAG", "onAppOpenAttribution: attribution -> " + ((String) entry.getKey()) + " = " + ((String) entry.getValue()));
            }
        }
    }

    @Override
    public void onAttributionFailure(String error) {
        TextFormatter.logWithTag("onAttributionFailure: ", error, "AppsFlyerTAG");
    }
}
