/*
 * When the shared l43 handler is non-null, posts one runnable at once and another after 200
 * milliseconds; otherwise it does nothing.
 */
package app.core;

import ads_mobile_sdk.l43;

import android.os.Handler;

public final class HandlerPoster implements Runnable {
    @Override
    public final void run() {
        Handler handler = l43.i;
        if (handler != null) {
            handler.post(l43.j);
            l43.i.postDelayed(l43.k, 200L);
        }
    }
}
