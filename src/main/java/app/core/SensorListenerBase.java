/*
 * Adapts Android's SensorEventListener to two abstract hooks, and its final overrides forward each
 * sensor event and accuracy change to them.
 */
package app.core;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class SensorListenerBase implements SensorEventListener {
    public abstract void handleSensorEvent(SensorEvent event);

    public abstract void handleAccuracy(Sensor sensor);

    @Override
    public final void onSensorChanged(SensorEvent event) {
        handleSensorEvent(event);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // The accuracy value is dropped, so handleAccuracy receives only the sensor.
        handleAccuracy(sensor);
    }
}
