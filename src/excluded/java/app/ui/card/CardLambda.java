/*
 * Composable body that draws a full-width rounded card sized through DimensionTokens.scaledDp.
 * Inside it sits a StatusCard built from the stored title, subtitle, labels, three callbacks,
 * enabled flag and stats. The kind chosen at construction changes only two things: the key handed
 * to m1.i_2.c, and the last StatusCard argument, which is 0 for kind 0 and 1 for any other kind.
 * Both paths return Unit.
 */
package app.ui.card;

import app.ui.i2_2;
import e0.p1_2;
import e1.l2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardLambda implements Function2<Object, Object, Object> {
    /**
     * Any value other than 0, not only 1, takes the default branch.
     */
    public final int kind;

    public final boolean enabled;

    public final Function0<Unit> onAction;

    public final l2_2 stats;

    public final String buttonLabel;

    public final Function0<Unit> onSecondaryClick;

    public final String label;

    public final String subtitle;

    public final Function0<Unit> onPrimaryClick;

    public final String title;

    public CardLambda(String title, String subtitle, String buttonLabel, Function0<Unit> onPrimaryClick, Function0<Unit> onSecondaryClick, String label, Function0<Unit> onAction, boolean enabled, l2_2 stats, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.buttonLabel = buttonLabel;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.label = label;
        this.onAction = onAction;
        this.enabled = enabled;
        this.stats = stats;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind is final, so a given instance always takes the same branch.
        switch (this.kind) {
            case 0:
                {
                    e1.o_2 composer = (e1.o_2) composerArg;
                    int changed = (Integer) changedArg;
                    // Example: changed 6 has low bits 2, so parametersChanged is false and forced
                    // 0; changed 5 has low bits 1, giving parametersChanged true and forced 1.
                    boolean parametersChanged = (changed & 3) != 2;
                    int forced = changed & 1;
                    e1.s_2 composerImpl = (e1.s_2) composer;
                    // skipped when nothing changed and no recomposition is forced
                    if (composerImpl.S(forced, parametersChanged)) {
                        // 8, 15 and 5 are not passed on directly; each first goes through
                        // DimensionTokens.scaledDp together with the composer.
                        i2_2.a(e0.b_2.r(p1_2.c(s1.n_2.a, 1.0F), app.network.DimensionTokens.scaledDp(8, composerImpl, 6)), n0.e_2.a(app.network.DimensionTokens.scaledDp(15, composerImpl, 6)),
                                i2_2.g(0L, z1.s_2.g, composerImpl, 48, 13), i2_2.h(app.network.DimensionTokens.scaledDp(5, composerImpl, 6), 62),
                                m1.i_2.c(-541126269, new StatusCard(this.title, this.subtitle, this.buttonLabel, this.onPrimaryClick, this.onSecondaryClick, this.label, this.onAction, this.enabled, this.stats, 0), composerImpl), composerImpl, 196608, 16);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.a;
                }
            default:
                {
                    e1.o_2 composer = (e1.o_2) composerArg;
                    int changed = (Integer) changedArg;
                    boolean parametersChanged = (changed & 3) != 2;
                    int forced = changed & 1;
                    e1.s_2 composerImpl = (e1.s_2) composer;
                    // Same bit test as in kind 0; below, only the m1.i_2.c key and the StatusCard
                    // mode differ.
                    if (composerImpl.S(forced, parametersChanged)) {
                        // StatusCard here gets 1 as its last argument, where kind 0 passes 0.
                        i2_2.a(e0.b_2.r(p1_2.c(s1.n_2.a, 1.0F), app.network.DimensionTokens.scaledDp(8, composerImpl, 6)), n0.e_2.a(app.network.DimensionTokens.scaledDp(15, composerImpl, 6)),
                                i2_2.g(0L, z1.s_2.g, composerImpl, 48, 13), i2_2.h(app.network.DimensionTokens.scaledDp(5, composerImpl, 6), 62),
                                m1.i_2.c(2023823371, new StatusCard(this.title, this.subtitle, this.buttonLabel, this.onPrimaryClick, this.onSecondaryClick, this.label, this.onAction, this.enabled, this.stats, 1), composerImpl), composerImpl, 196608, 16);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.a;
                }
        }
    }
}
