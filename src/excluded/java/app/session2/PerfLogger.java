/*
 * A lazily created single PerfLogger holds the shared SessionProvider and forwards warn, debug,
 * error and info messages to android.util.Log under one fixed tag. Every method checks enabled
 * first. Because enabled starts false, nothing is written until a caller sets it to true. The
 * format variants build their string only after that check, so disabled logging also skips the
 * formatting work.
 */
package app.session2;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
    /**
     * volatile lets the unlocked first read in getInstance see a fully built object, which
     * double-checked locking needs.
     */
    public static volatile PerfLogger instance;
    public final SessionProvider logger;
    public boolean enabled = false;

    public PerfLogger() {
        SessionProvider providerInstance;
        // The provider singleton is created on first use under its class lock, so two threads
        // building loggers at once still share one provider.
        synchronized (SessionProvider.class) {
            if (SessionProvider.instance == null) {
                SessionProvider.instance = new SessionProvider();
            }
            providerInstance = SessionProvider.instance;
        }
        this.logger = providerInstance;
    }

    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public final void logWarn(String str) {
        if (this.enabled) {
            this.logger.getClass();
            Log.w("FirebasePerformance", str);
        }
    }

    public final void logWarnFormat(String pattern, Object... args) {
        if (this.enabled) {
            // Locale.ENGLISH keeps number formatting the same on every device; under a German
            // default locale, %.1f of 1.5 would otherwise print 1,5.
            String formatted = String.format(Locale.ENGLISH, pattern, args);
            this.logger.getClass();
            Log.w("FirebasePerformance", formatted);
        }
    }

    public final void logDebug(String str) {
        if (this.enabled) {
            this.logger.getClass();
            Log.d("FirebasePerformance", str);
        }
    }

    public final void logDebugFormat(String pattern, Object... args) {
        if (this.enabled) {
            String formatted = String.format(Locale.ENGLISH, pattern, args);
            this.logger.getClass();
            Log.d("FirebasePerformance", formatted);
        }
    }

    public final void logErrorFormat(String pattern, Object... args) {
        if (this.enabled) {
            String formatted = String.format(Locale.ENGLISH, pattern, args);
            this.logger.getClass();
            Log.e("FirebasePerformance", formatted);
        }
    }

    public final void logInfoFormat(String pattern, Object... args) {
        if (this.enabled) {
            String formatted = String.format(Locale.ENGLISH, pattern, args);
            this.logger.getClass();
            Log.i("FirebasePerformance", formatted);
        }
    }
}
