/*
 * Maps each native-ad placement key to a flat fallback group holding its single NATIVE ad unit and
 * display settings.
 */
package ads;

import com.mobile.monetization.core.models.ad.remote.RemoteAdInfo;
import com.mobile.monetization.core.models.ad.remote.group.FlatFallbackRemoteAdInfoGroup;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class NativeAdGroups {
    /**
     * Every entry holds exactly one RemoteAdInfo of format NATIVE, and each key repeats the
     * group's own key argument. LANGUAGE_NATIVE and ONBOARDING_NATIVE set the third boolean to
     * true, while HOME_NATIVE and COMMON_NATIVE set it to false. The other booleans match across
     * all four entries. mapOf returns a read-only map that keeps this insertion order.
     */
    public static final Map groups = MapsKt.mapOf(new Pair[]{TuplesKt.to("LANGUAGE_NATIVE", new FlatFallbackRemoteAdInfoGroup(CollectionsKt.listOf(new RemoteAdInfo("ca-app-pub-0000000000000000/0000000006", "NATIVE", "Language Native", "matched_language_native")), "LANGUAGE_NATIVE", "Language Native", false, true, true, false)), TuplesKt.to("HOME_NATIVE", new FlatFallbackRemoteAdInfoGroup(CollectionsKt.listOf(new RemoteAdInfo("ca-app-pub-0000000000000000/0000000007", "NATIVE", "Home Native", "matched_home_native")), "HOME_NATIVE", "Home Native", false, true, false, false)), TuplesKt.to("ONBOARDING_NATIVE", new FlatFallbackRemoteAdInfoGroup(CollectionsKt.listOf(new RemoteAdInfo("ca-app-pub-0000000000000000/0000000008", "NATIVE", "Onboarding Native", "matched_onboarding_native")), "ONBOARDING_NATIVE", "Onboarding Native", false, true, true, false)), TuplesKt.to("COMMON_NATIVE", new FlatFallbackRemoteAdInfoGroup(CollectionsKt.listOf(new RemoteAdInfo("ca-app-pub-0000000000000000/0000000009", "NATIVE", "Common Native", "matched_common_native")), "COMMON_NATIVE", "Common Native", false, true, false, false))});
}
