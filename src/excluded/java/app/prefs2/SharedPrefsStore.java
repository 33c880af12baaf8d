package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

import app.common2.AppHost;
import app.session2.PerfLogger;
import app.tasks.InitPrefsTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Wrapper around Android [SharedPreferences] that is initialised on a background executor.
 *
 * Each `putX` helper first tries to start initialisation and does nothing while the
 * underlying [SharedPreferences] instance is still unavailable.
 *
 * Obtain an instance via [getInstance].
 */
public final class SharedPrefsStore {

    public static final PerfLogger log = PerfLogger.getInstance();
    public static SharedPrefsStore instance;
    public final ExecutorService executor;

    /**
     * Volatile so that a value assigned on the executor thread is seen by callers on other threads
     * without locking.
     */
    public volatile SharedPreferences prefs;

    /** Returns the application [Context] or `null` if not yet available. */
    public static Context getAppContext() {
        // Probes for the host first. If it is not set up yet, getInstance throws and this returns
        // null, which initPrefs ignores.
        try {
            AppHost.getInstance();
        } catch (IllegalStateException unused) {
            return null;
        }
        AppHost appHost = AppHost.getInstance();
        appHost.checkState();
        return appHost.context;
    }

    /** Returns (and lazily creates) the shared singleton [SharedPrefsStore]. */
    public static synchronized SharedPrefsStore getInstance() {
        if (instance == null) {
            // A single-thread executor runs queued initialisation tasks one at a time, in
            // submission order.
            instance = new SharedPrefsStore(Executors.newSingleThreadExecutor());
        }
        return instance;
    }

    /**
     * Schedules [SharedPreferences] initialisation on the background executor if
     * not already initialised.
     */
    public synchronized void initPrefs(Context context) {
        if (prefs == null && context != null) {
            executor.execute(new InitPrefsTask(23, this, context));
        }
    }

    /** Stores [value] under [key] as a raw `long` bit pattern. */
    public void putDouble(double value, String key) {
        if (prefs == null) {
            initPrefs(getAppContext());
            // Initialisation runs asynchronously, so prefs is usually still null here on the first
            // call, and the write is dropped rather than queued.
            if (prefs == null) return;
        }
        // SharedPreferences has no double type. The bits round-trip through
        // Double.longBitsToDouble; for example, 1.0 is stored as 0x3FF0000000000000.
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    /** Stores [value] under [key]. */
    public void putLong2(long value, String key) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) return;
        }
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * Stores [value] under [key], or removes [key] if [value] is `null`.
     */
    public void putString2(String key, String value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) return;
        }
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    /** Stores [value] under [key]. */
    public void putBoolean2(String key, boolean value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) return;
        }
        prefs.edit().putBoolean(key, value).apply();
    }

    public SharedPrefsStore(ExecutorService executor) {
        this.executor = executor;

    }
}
