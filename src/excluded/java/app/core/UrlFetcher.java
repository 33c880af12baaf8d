/*
 * Fetcher contract for URLs, names and uv0 requests, offering full-argument methods plus two
 * static helpers. The helpers fill in defaults from a bit mask, in the shape Kotlin uses for
 * default arguments.
 */
package app.core;

import ads_mobile_sdk.d4_2;
import ads_mobile_sdk.i71;
import ads_mobile_sdk.lu1;
import ads_mobile_sdk.rp_2;
import ads_mobile_sdk.uv0;
import ads_mobile_sdk.wi0;

import app.coroutines2.FetchContinuation;
import app.task.TaskObserver;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

public interface UrlFetcher {
    static Object fetchUrlDefaults(UrlFetcher fetcher, URL url, Map map, FetchContinuation continuation, int i) {
        // Only bit 4 of i is checked, and when it is set the map becomes null. The duration is
        // always null and the boolean always false. For example, i = 4 passes a null map, while i
        // = 0 passes the given map.
        return fetcher.fetchUrlFull(url, null, (i & 4) != 0 ? null : map, false, continuation);
    }

    static Object fetchRequestDefaults(UrlFetcher fetcher, uv0 request, Duration duration, Map map, Continuation continuation, int i) {
        // Bit 2 of i nulls the duration, bit 4 nulls the map, and bit 8 makes the boolean false
        // (it is true otherwise). For example, i = 10 (8 + 2) passes a null duration, keeps the
        // map and passes false.
        return fetcher.fetchRequestFull(request, (i & 2) != 0 ? null : duration, (i & 4) != 0 ? null : map, (i & 8) == 0, continuation);
    }

    Object fetchByName(String str, Map map, Continuation continuation);

    void addHandler(RequestHandler handler);

    void addListener(rp_2 listener);

    void addObserver(TaskObserver observer);

    Object fetchRequest(uv0 request, Duration duration, lu1 token);

    Object fetchRequestFull(uv0 request, Duration duration, Map map, boolean z, Continuation continuation);

    Object fetchUrl(URL url, Continuation continuation);

    Object fetchUrlFull(URL url, Duration duration, Map map, boolean z, Continuation continuation);

    Object fetchUrlWithConfig(URL url, wi0 config, Continuation continuation) throws MalformedURLException;

    Object fetchWithTimeout(int i, long j, d4_2 callback);

    Object send(i71 event);
}
