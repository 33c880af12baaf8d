package app.remoteconfig3;

import app.lazy.LazyFactory;
import placement.serializers.DeferredProvider;

import kotlin.Lazy;

public final class RemoteConfigHolder {
    public final Lazy lazyConfigProvider = LazyFactory.lazy(new DeferredProvider(21));
    /**
     * Each lookup is built with its own selector, 0 to 4, fixed at construction.
     */
    public final PrefLookup initialDelayConfig = new PrefLookup(this, 0);
    public final PrefLookup maxDelayConfig = new PrefLookup(this, 1);
    public final PrefLookup multiplierConfig = new PrefLookup(this, 2);
    public final PrefLookup purchaseFlagConfig = new PrefLookup(this, 3);
    public final PrefLookup unusedConfig = new PrefLookup(this, 4);
}
