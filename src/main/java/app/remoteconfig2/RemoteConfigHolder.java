/*
 * Gives screens typed remote-config readers. It lazily obtains the FirebaseRemoteConfig instance
 * and creates RemoteConfigGetter objects for kinds 0 to 7, each of which reads through getService
 * when invoked.
 */
package app.remoteconfig2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RemoteConfigHolder {

    /**
     * The lazy uses the default synchronized mode, so FirebaseRemoteConfig.getInstance runs once,
     * on the first getService call, not at construction.
     */
    public final Lazy remoteConfig;

    public final RemoteConfigGetter languageSessionCount;

    public final RemoteConfigGetter onboardingSessionCount;

    public final RemoteConfigGetter premiumSessionCount;

    public final RemoteConfigGetter premiumCrossAppearTime;

    public final RemoteConfigGetter scanningSingleFileDelay;

    public final RemoteConfigGetter scanningListDelay;

    public final RemoteConfigGetter showLanguageAb;

    /**
     * Each getter holds this holder and touches the service only when invoked. Creating the
     * getters here therefore does not fetch the instance.
     */
    public RemoteConfigHolder() {
        this.remoteConfig = LazyKt.lazy(FirebaseRemoteConfig::getInstance);
        this.languageSessionCount = new RemoteConfigGetter(this, 0);
        this.onboardingSessionCount = new RemoteConfigGetter(this, 1);
        // The splash button count getter is created but not kept
        new RemoteConfigGetter(this, 2);
        this.premiumSessionCount = new RemoteConfigGetter(this, 3);
        this.premiumCrossAppearTime = new RemoteConfigGetter(this, 4);
        this.scanningSingleFileDelay = new RemoteConfigGetter(this, 5);
        this.scanningListDelay = new RemoteConfigGetter(this, 6);
        this.showLanguageAb = new RemoteConfigGetter(this, 7);
    }

    public final FirebaseRemoteConfig getService() {
        return (FirebaseRemoteConfig) this.remoteConfig.getValue();
    }
}
