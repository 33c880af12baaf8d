/*
 * Records response metrics for an Apache HTTP call, then hands the response to the wrapped
 * ResponseHandler and returns its result. The timer and metrics come from the caller, so the start
 * time is expected to be recorded already.
 */
package perf.net;

import com.google.firebase.perf.util.Timer;
import java.io.IOException;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ResponseHandler;
import telemetry.NetworkMetricBuilder;

/**
 * A metrics-recording wrapper around an Apache {@link org.apache.http.client.ResponseHandler}
 */
public final class InstrumentedResponseHandler implements ResponseHandler {
    public final ResponseHandler delegate;
    public final NetworkMetricBuilder metrics;
    public final Timer timer;

    public InstrumentedResponseHandler(
            final ResponseHandler delegate,
            final Timer timer,
            final NetworkMetricBuilder metrics
    ) {
        this.delegate = delegate;
        this.timer = timer;
        this.metrics = metrics;
    }

    @Override
    public final Object handleResponse(HttpResponse response) throws IOException {
        NetworkMetricBuilder metrics = this.metrics;
        // The completion time is read first, so it does not include time spent in the delegate.
        metrics.setTimeToResponseCompletedMicros(timer.a());
        StatusLine status = response.getStatusLine();
        int responseCode = status.getStatusCode();
        metrics.setHttpResponseCode(responseCode);

        // Length and type are recorded only when the header helpers return non-null. Otherwise
        // those metric fields stay unset.
        Long length = ResponseHeaders.getContentLength(response);
        if (length != null) {
            metrics.setResponsePayloadBytes(length);
        }
        String type = ResponseHeaders.getContentType(response);
        if (type != null) {
            metrics.setResponseContentType(type);
        }
        // The metric is built before the delegate runs, so an exception from the delegate does not
        // stop it being built.
        metrics.build();
        return this.delegate.handleResponse(response);
    }
}
