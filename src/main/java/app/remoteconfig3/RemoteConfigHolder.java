/*
 * Holds a lazily obtained FirebaseRemoteConfig and five PrefLookup instances for selectors 0 to 4,
 * each bound to this holder. stringValue passes a key to the selector-4 lookup and casts its
 * result.
 */
package app.remoteconfig3;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RemoteConfigHolder {
    /**
     * getInstance runs on first access to the Lazy's value, not when the holder is built.
     */
    public final Lazy<FirebaseRemoteConfig> lazyConfigProvider = LazyKt.lazy(FirebaseRemoteConfig::getInstance);
    public final PrefLookup initialDelayConfig = new PrefLookup(this, 0);
    public final PrefLookup maxDelayConfig = new PrefLookup(this, 1);
    public final PrefLookup multiplierConfig = new PrefLookup(this, 2);
    public final PrefLookup purchaseFlagConfig = new PrefLookup(this, 3);
    public final PrefLookup unusedConfig = new PrefLookup(this, 4);

    /** The remote string under key, or an empty string (the String lookup). */
    public final String stringValue(String key) {
        return (String) unusedConfig.invoke(key);
    }
}
