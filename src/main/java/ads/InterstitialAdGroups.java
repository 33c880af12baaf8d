/*
 * Maps each interstitial and app-open placement key to the remote ad group that describes its ad
 * units and display settings.
 */
package ads;

import com.mobile.monetization.core.models.ad.remote.RemoteAdInfo;
import com.mobile.monetization.core.models.ad.remote.group.FlatFallbackRemoteAdInfoGroup;
import com.mobile.monetization.core.models.ad.remote.group.RotationRemoteAdInfoGroup;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class InterstitialAdGroups {
    /**
     * Each key repeats the group's own key argument. SPLASH_WELCOME, APP_OPEN and ONBOARDING_DONE
     * are flat fallback groups holding one RemoteAdInfo each. COMMON_INTER is a rotation group
     * over two interstitial units. APP_OPEN is the only entry with the APP_OPEN format. Its third
     * boolean is false, where the other two flat groups have true. COMMON_INTER alone sets the
     * last boolean to true. mapOf returns a read-only map that keeps this insertion order.
     */
    public static final Map groups = MapsKt.mapOf(new Pair[]{TuplesKt.to("SPLASH_WELCOME", new FlatFallbackRemoteAdInfoGroup(CollectionsKt.listOf(new RemoteAdInfo("ca-app-pub-0000000000000000/0000000001", "INTERSTITIAL", "Splash Ad", "matched_splash_ad")), "SPLASH_WELCOME", "Splash Ad", false, true, true, false)), TuplesKt.to("APP_OPEN", new FlatFallbackRemoteAdInfoGroup(CollectionsKt.listOf(new RemoteAdInfo("ca-app-pub-0000000000000000/0000000002", "APP_OPEN", "App Open", "matched_app_open")), "APP_OPEN", "App Open", false, true, false, false)), TuplesKt.to("ONBOARDING_DONE", new FlatFallbackRemoteAdInfoGroup(CollectionsKt.listOf(new RemoteAdInfo("ca-app-pub-0000000000000000/0000000003", "INTERSTITIAL", "Onboarding Done", "matched_onboarding_done")), "ONBOARDING_DONE", "Onboarding Done", false, true, true, false)), TuplesKt.to("COMMON_INTER", new RotationRemoteAdInfoGroup(CollectionsKt.listOf(new RemoteAdInfo[]{new RemoteAdInfo("ca-app-pub-0000000000000000/0000000004", "INTERSTITIAL", "Common Inter 1", "matched_common_inter_1"), new RemoteAdInfo("ca-app-pub-0000000000000000/0000000005", "INTERSTITIAL", "Common Inter 2", "matched_common_inter_2")}), "COMMON_INTER", "Common Inter", false, true, false, true))});
}
