/*
 * Forwards analytics events to the measurement SDK given to the constructor and keeps at most one
 * event listener per supported origin. logEvent sends an event only after three EventValidator
 * checks pass. registerListener builds a listener around that same SDK and stores it in a
 * concurrent map keyed by origin.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

import app.protocol.ListenerResult;

import listeners.ListenerCallback;

import measurement.ClxEventListener;
import measurement.EventValidator;
import measurement.SdkEventListener;

public final class EventLogger implements EventHandler {

    public final AppMeasurementSdk measurementSdk;
    /**
     * Raw map from origin string to listener object; put replaces by key, so each origin holds at
     * most one entry.
     */
    public final ConcurrentHashMap listeners;
    public static volatile EventLogger INSTANCE;

    public EventLogger(AppMeasurementSdk measurementSdk) {
        Preconditions.checkNotNull(measurementSdk);
        this.measurementSdk = measurementSdk;
        this.listeners = new ConcurrentHashMap();
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        if (EventValidator.isValidOrigin(origin) && EventValidator.isValidParams(params, name) && EventValidator.isValidEvent(origin, name, params)) {
            // For origin "clx" with event "_ae", a long "_r" of 1 is put into the caller's own
            // Bundle before it is forwarded.
            if ("clx".equals(origin) && "_ae".equals(name)) {
                params.putLong("_r", 1L);
            }

            measurementSdk.logEvent(origin, name, params);
        }
    }

    @Override
    public final ListenerResult registerListener(String origin, ListenerCallback listenerCallback) {
        Preconditions.checkNotNull(listenerCallback);
        // A second registration for an origin already in the map fails. An empty origin passes
        // this test but matches neither supported origin below, so it also ends with null.
        if ((EventValidator.isValidOrigin(origin)) &&
                (origin.isEmpty() ||
                !listeners.containsKey(origin) || listeners.get(origin) == null)) {
            Object eventListener;
            if ("fiam".equals(origin)) {
                eventListener = new SdkEventListener(measurementSdk, listenerCallback);
            } else {
                eventListener = "clx".equals(origin) ? new ClxEventListener(measurementSdk, listenerCallback) : null;
            }

            if (eventListener != null) {
                listeners.put(origin, eventListener);
                return new ListenerResult();
            }
        }
        // Null means rejected: the origin failed validation, is already taken, or is something
        // other than "fiam" or "clx".
        return null;
    }
}
