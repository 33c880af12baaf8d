/*
 * Wraps an HTTP callback so each completed or failed call is recorded in a NetworkMetricBuilder
 * before the wrapped callback runs. The constructor receives the start time and timer, and each
 * outcome fills in the metrics and then forwards.
 */
package perf.net;

import app.core.ComposeErrors;
import app.net.Call;
import app.net.Callback;
import app.net.HttpResponse2;
import app.net.HttpUrl;
import app.net.Request;
import calls.RealCall;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.Timer;
import java.io.IOException;
import telemetry.NetworkMetricBuilder;
import transport.ConfigLoader;

/** Callback wrapper that records network metrics for the wrapped call. */
public final class InstrumentedCallback implements Callback {
    public final Callback delegate;
    public final NetworkMetricBuilder metrics;
    public final long timeUs;
    public final Timer timer;

    public InstrumentedCallback(final Callback delegate,
                                final ConfigLoader config,
                                final Timer timer,
                                final long timeUs) {
        this.delegate = delegate;
        // Each wrapper builds its own metrics from the config, so metrics are never shared between
        // calls.
        this.metrics = new NetworkMetricBuilder(config);
        this.timeUs = timeUs;
        this.timer = timer;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // The cast assumes every Call given here is a RealCall. The URL and method are copied only
        // when the request and each field are non-null.
        Request req = ((RealCall) call).originalRequest;
        if (req != null) {
            final HttpUrl url = req.url;
            if (url != null) {
                this.metrics.setUrl(url.toUrl().toString());
            }
            final String method = req.method;
            if (method != null) {
                this.metrics.setHttpMethod(method);
            }
        }
        // The start time given to the constructor is set here, because this path has nothing else
        // that records it.
        this.metrics.setRequestStartTimeMicros(this.timeUs);
        // The error is recorded before the delegate runs, so an exception thrown by the delegate
        // can't skip it.
        ComposeErrors.recordError(this.timer, this.metrics, this.metrics);
        this.delegate.onFailure(call, e);
    }

    @Override
    public final void onResponse(Call call, HttpResponse2 response) {
        // The value read from timer.a() is passed as the end time, together with the stored start
        // time, when the response metrics are recorded.
        long endRequestUs = this.timer.a();
        FirebasePerfOkHttpClient.a(response, this.metrics, this.timeUs, endRequestUs);
        this.delegate.onResponse(call, response);
    }
}
