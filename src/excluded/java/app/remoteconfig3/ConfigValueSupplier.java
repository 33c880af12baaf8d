/*
 * Returns one configuration value on demand, chosen by the selector fixed at construction.
 * Selectors 0 to 2 give repeat-delay settings, read from remote config when the provider reports
 * the key and from built-in defaults otherwise. Any other selector returns false.
 */
package app.remoteconfig3;

import app.config.ConfigCache;
import app.config.ConfigSource;
import app.config.JsonConfigEntry;
import app.config.RemoteConfigValues;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;

public final class ConfigValueSupplier implements Function0 {
    /**
     * 0 is the initial delay, 1 the maximum delay and 2 the multiplier; every other value takes
     * the default branch.
     */
    public final int selector;
    public final PrefStore provider;

    public ConfigValueSupplier(PrefStore provider, int selector) {
        this.selector = selector;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return provider.hasKey("initial_repeat_delay_millis")
                    ? ((RemoteConfigValues) provider.remoteConfig.getValue()).getLong("initial_repeat_delay_millis")
                    : 10000L;
            // With no max_repeat_delay_millis key, 100000 ms is returned, ten times the 10000 ms
            // initial default.
            case 1:
                return provider.hasKey("max_repeat_delay_millis")
                    ? ((RemoteConfigValues) provider.remoteConfig.getValue()).getLong("max_repeat_delay_millis")
                    : 100000L;
            case 2:
                // With the key present, the active cache is tried first, then the defaults cache,
                // then 0.0; with the key absent, 2.0 is returned.
                if (provider.hasKey("repeat_delay_multiplier")) {
                    RemoteConfigValues values = (RemoteConfigValues) provider.remoteConfig.getValue();
                    Double cacheValue;
                    ConfigSource source = values.configSource;
                    ConfigCache cache = source.activeCache;
                    JsonConfigEntry entry = cache.getEntry();
                    Double result = null;
                    if (entry != null) {
                        try {
                            // A missing or non-numeric entry throws JSONException, which leaves
                            // result null so the lookup falls through to the defaults cache.
                            result = entry.json.getDouble("repeat_delay_multiplier");
                        } catch (JSONException e) {
                        }
                    }

                    if (result != null) {
                        // Listeners are notified only when the value comes from the active cache,
                        // not when it comes from defaults.
                        source.notifyListeners("repeat_delay_multiplier", cache.getEntry());
                        return result;
                    }

                    JsonConfigEntry defaultEntry = source.defaultsCache.getEntry();
                    if (defaultEntry != null) {
                        try {
                            cacheValue = defaultEntry.json.getDouble("repeat_delay_multiplier");
                        } catch (JSONException e) {
                            cacheValue = null;
                        }
                    } else {
                        cacheValue = null;
                    }

                    if (cacheValue != null) {
                        return cacheValue;
                    }

                    // Neither cache held a usable number, so the miss is logged and 0.0 returned,
                    // unlike the 2.0 used when the key is absent.
                    ConfigSource.logMissingValue("repeat_delay_multiplier", "Double");
                    return 0.0;
                }

                return 2.0;
            default:
                // The purchase flag is read, but the result is always false.
                provider.prefHelper.preferences.getBoolean("isAppPurchased", false);
                return false;
        }
    }
}
