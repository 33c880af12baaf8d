/*
 * Supplies each thread's first value: a new b33 holding that thread's CPU time in milliseconds. It
 * also registers that value under the current thread in the shared weak map c33.a, locking the map
 * so concurrent first calls from different threads do not corrupt it.
 */
package app.core;

import ads_mobile_sdk.b33;
import ads_mobile_sdk.c33;

import android.os.SystemClock;

import java.util.WeakHashMap;

public final class ThreadTimingState extends ThreadLocal {
    @Override
    public final Object initialValue() {
        WeakHashMap weakHashMap = c33.a;
        b33 state = new b33(null, SystemClock.currentThreadTimeMillis(), null);
        Thread currentThread = Thread.currentThread();
        WeakHashMap map = c33.a;
        synchronized (map) {
            map.put(currentThread, state);
        }
        return state;
    }
}
