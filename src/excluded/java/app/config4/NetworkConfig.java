/*
 * Static holder for the app-wide context, name, status and initialized flag, plus an rq config
 * that is built lazily on the first call with three 10000 ms timeouts and reused afterwards.
 */
package app.config4;

import android.content.Context;

import com.bytedance.sdk.component.ud.qdl.rq;

import java.util.concurrent.TimeUnit;

public abstract class NetworkConfig {
    public static Context appContext;
    public static String appName;
    public static rq config;
    public static int status = 1;
    public static boolean initialized;

    public static rq getConfig() {
        if (config == null) {
            config = new rq.qdl("v_config").qdl(10000L, TimeUnit.MILLISECONDS).ud(10000L, TimeUnit.MILLISECONDS).lnr(10000L, TimeUnit.MILLISECONDS).qdl();
        }
        return config;
    }
}
