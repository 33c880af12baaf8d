/*
 * Holds a fixed lookup from break-point name strings to BreakPointModel entries, built once when
 * the class first loads. Only the onboarding entry carries an ad group; the other three entries
 * pass two empty lists.
 */
package app.breakpoint;

import com.mobile.monetization.ui.breakpoints.AdGroupBreakPointModel;
import com.mobile.monetization.ui.breakpoints.BreakPointModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.r_2;
import kotlin.collections.s_2;

public abstract class BreakPointRegistry {

    public static final Map breakPoints;

    static {
        // There are four keys, matched exactly as written here, including PB_HOME_PENDING.
        // BP_ONBOARDING_PENDING holds one group, ONBOARDING_NATIVE, with the single placement
        // Onboarding_Bottom.
        breakPoints = MapsKt.mapOf(new Pair[]{
                TuplesKt.to("BP_LANGUAGE_PENDING", new BreakPointModel(s_2.emptyList(), s_2.emptyList())),
                TuplesKt.to("BP_ONBOARDING_PENDING", new BreakPointModel(r_2.listOf(
                        new AdGroupBreakPointModel("ONBOARDING_NATIVE",
                                r_2.listOf("Onboarding_Bottom"))), s_2.emptyList())),
                TuplesKt.to("PB_HOME_PENDING", new BreakPointModel(s_2.emptyList(), s_2.emptyList())),
                TuplesKt.to("BP_HOME_APPEAR", new BreakPointModel(s_2.emptyList(), s_2.emptyList()))
        });
    }
}
