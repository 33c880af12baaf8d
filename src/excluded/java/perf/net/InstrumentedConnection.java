/*
 * Wraps an HttpURLConnection so that request timing, method, response code, content type and
 * payload size go into a NetworkMetricBuilder. Every accessor first calls recordRequestMethod,
 * which records the start time once. An I/O failure inside a try block is recorded through
 * ComposeErrors.recordError and then rethrown. When a body stream is returned, it is wrapped so
 * the same metrics and timer follow it.
 */
package perf.net;

import app.core.ComposeErrors;
import app.session2.PerfLogger;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.protobuf.w2_2;
import telemetry.NetworkMetricBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/** Instrumentation for HttpUrlConnection */
public final class InstrumentedConnection {
    public static final PerfLogger logger = PerfLogger.getInstance();
    public final HttpURLConnection connection;
    public final NetworkMetricBuilder metrics;
    public final Timer timer;
    /**
     * -1 means the start has not been recorded yet. connect and recordRequestMethod set it once,
     * and later calls keep it.
     */
    public long startTimeUs = -1;
    /**
     * -1 means time to response has not been recorded yet. Whichever of getResponseCode or
     * getResponseMessage runs first sets it, and it is never overwritten.
     */
    public long timeToResponseUs = -1;

    public InstrumentedConnection(HttpURLConnection connection, Timer timer, NetworkMetricBuilder metrics) {
        this.connection = connection;
        this.metrics = metrics;
        this.timer = timer;
        metrics.setUrl(connection.getURL().toString());
    }

    public final void connect() throws IOException {
        // This matches the start-time step in recordRequestMethod, so calling connect first and
        // then an accessor records only one start time.
        if (startTimeUs == -1) {
            timer.c();
            startTimeUs = timer.a;
            metrics.setRequestStartTimeMicros(startTimeUs);
        }
        try {
            connection.connect();
        } catch (IOException e) {
            ComposeErrors.recordError(timer, metrics, metrics);
            throw e;
        }
    }

    public final Object getContent() throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        // getResponseCode sits outside the try block, so an IOException from it propagates without
        // going through recordError.
        int response = connection.getResponseCode();
        metrics.setHttpResponseCode(response);
        try {
            Object content = connection.getContent();
            // For a stream result the metric is not built here. Only non-stream content gets its
            // length, completion time and build in this method.
            if ((content instanceof InputStream)) {
                metrics.setResponseContentType(connection.getContentType());
                return new InstrumentedInputStream((InputStream) content, metrics, timer);
            }

            metrics.setResponseContentType(connection.getContentType());
            metrics.setResponsePayloadBytes(connection.getContentLength());
            metrics.setTimeToResponseCompletedMicros(timer.a());
            metrics.build();
            return content;
        } catch (IOException e) {
            ComposeErrors.recordError(timer, metrics, metrics);
            throw e;
        }

    }

    public final Object getContentTyped(Class[] types) throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        int response = connection.getResponseCode();
        metrics.setHttpResponseCode(response);
        try {
            Object content = connection.getContent(types);
            if ((content instanceof InputStream)) {
                metrics.setResponseContentType(connection.getContentType());
                return new InstrumentedInputStream((InputStream) content, metrics, timer);
            }
            metrics.setResponseContentType(connection.getContentType());
            metrics.setResponsePayloadBytes(connection.getContentLength());
            metrics.setTimeToResponseCompletedMicros(timer.a());
            metrics.build();
            return content;
        } catch (IOException e) {
            ComposeErrors.recordError(timer, metrics, metrics);
            throw e;
        }
    }

    public final InputStream getErrorStream() {
        HttpURLConnection connection = this.connection;
        NetworkMetricBuilder metrics = this.metrics;
        recordRequestMethod();
        try {
            // A failure to read the response code is only logged, so this method still returns the
            // error stream or null and never throws.
            metrics.setHttpResponseCode(connection.getResponseCode());
        } catch (IOException e) {
            logger.logWarn("IOException thrown trying to obtain the response code");
        }
        InputStream input = connection.getErrorStream();
        // HttpURLConnection returns null when there is no error body. That null is returned
        // unwrapped.
        if (input != null) {
            return new InstrumentedInputStream(input, metrics, this.timer);
        }

        return input;
    }


    public final InputStream getInputStream() throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        int response = connection.getResponseCode();
        metrics.setHttpResponseCode(response);
        // The content type is recorded before the stream is opened, so it is set even when
        // getInputStream throws.
        metrics.setResponseContentType(connection.getContentType());
        try {
            InputStream input = connection.getInputStream();
            if (input != null) {
                return new InstrumentedInputStream(input, metrics, timer);
            }
            return input;
        } catch (IOException e) {
            ComposeErrors.recordError(timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Equality and the hash both delegate to the wrapped connection, so the wrapper takes on
        // the connection's identity in collections.
        return connection.equals(o);
    }

    /**
     * Unlike the read accessors, this does not call recordRequestMethod, so writing a request body
     * does not set the start time.
     */
    public final OutputStream getOutputStream() throws IOException {
        Timer timer = this.timer;
        NetworkMetricBuilder metrics = this.metrics;
        try {
            OutputStream os = connection.getOutputStream();
            if (os != null) {
                return new InstrumentedOutputStream(os, metrics, timer);
            }
            return os;
        } catch (IOException e) {
            ComposeErrors.recordError(timer, metrics, metrics);
            throw e;
        }
    }

    public final int getResponseCode() throws IOException {
        recordRequestMethod();
        // The time is taken before connection.getResponseCode, so it marks when the response was
        // requested, not when it arrived.
        if (this.timeToResponseUs == -1L) {
            this.timeToResponseUs = this.timer.a();
            w2_2 metricBuilder = this.metrics.requestMetricBuilder;
            metricBuilder.e();
            ((NetworkRequestMetric) metricBuilder.b).setTimeToResponseInitiatedUs(this.timeToResponseUs);
        }
        try {
            int response = connection.getResponseCode();
            metrics.setHttpResponseCode(response);
            return response;
        } catch (IOException e) {
            ComposeErrors.recordError(timer, metrics, metrics);
            throw e;
        }
    }

    public final String getResponseMessage() throws IOException {
        HttpURLConnection connection = this.connection;
        recordRequestMethod();
        if (timeToResponseUs == -1L) {
            timeToResponseUs = this.timer.a();
            w2_2 metricBuilder = metrics.requestMetricBuilder;
            metricBuilder.e();
            ((NetworkRequestMetric) metricBuilder.b).setTimeToResponseInitiatedUs(timeToResponseUs);
        }

        try {
            String message = connection.getResponseMessage();
            // The response code is read after the message so it can be recorded. The message alone
            // is returned.
            int response = connection.getResponseCode();
            metrics.setHttpResponseCode(response);
            return message;
        } catch (IOException e) {
            ComposeErrors.recordError(timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public final int hashCode() {
        return connection.hashCode();
    }

    /**
     * The start time is recorded at most once, because later calls see startTimeUs is no longer
     * -1.
     */
    public final void recordRequestMethod() {
        if (startTimeUs == -1) {
            timer.c();
            startTimeUs = timer.a;
            metrics.setRequestStartTimeMicros(startTimeUs);
        }

        // When the connection reports no method, the fallback is POST if output is enabled and GET
        // otherwise.
        final String method = connection.getRequestMethod();
        if (method != null) {
            metrics.setHttpMethod(method);
        } else if (connection.getDoOutput()) {
            metrics.setHttpMethod("POST");
        } else {
            metrics.setHttpMethod("GET");
        }
    }


    @Override
    public final String toString() {
        return connection.toString();
    }
}
