/*
 * Holds two behaviours behind one Function2, picked by the kind field that each constructor fixes.
 * Both take a composer and an Integer of flags. Kind 0 either builds a new ActionCard from the
 * captured fields and passes it into the i2_2.a layout call with scaled dp sizes, or calls V on
 * the composer when S reports the run can be skipped. Any other kind forwards the same fields to
 * CommonComponents.ActionDialog. Both read the final fields set once at construction, and both
 * return Unit.a.
 */
package app.ui.card;

import app.ui.i2_2;
import e0.p1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 (second constructor) shows an ActionCard in a full-width card, and kind 1 (first
 * constructor) re-invokes CommonComponents.ActionDialog.
 */
public final class ListItemLambda implements Function2<Object, Object, Object> {
    public final String description;

    public final String buttonLabel;

    public final Function0<Unit> onCancelClick;

    public final Function0<Unit> onPrimaryClick;

    public final String subtitle;

    public final String title;

    /**
     * The first constructor always sets 1 and the second always sets 0, so in practice only these
     * two values reach the switch.
     */
    public final int kind;

    public final Function0<Unit> onSecondaryClick;

    /**
     * changed is not stored. buttonLabel is the fourth string parameter here, while the other
     * constructor takes it after the two click handlers.
     */
    public ListItemLambda(int changed, String title, String subtitle, String description, String buttonLabel, Function0<Unit> onPrimaryClick, Function0<Unit> onSecondaryClick, Function0<Unit> onCancelClick) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.buttonLabel = buttonLabel;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onCancelClick = onCancelClick;
    }

    /**
     * Parameter order matches ActionCard's constructor, which kind 0 calls with the fields in this
     * same order.
     */
    public ListItemLambda(String title, String subtitle, String description, Function0<Unit> onPrimaryClick, Function0<Unit> onSecondaryClick, String buttonLabel, Function0<Unit> onCancelClick) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.buttonLabel = buttonLabel;
        this.onCancelClick = onCancelClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    e1.o_2 composer = (e1.o_2) composerArg;
                    int changed = (Integer) changedArg;
                    // Example: changed 2 gives false, while 1 or 3 give true. forced is the lowest
                    // bit alone.
                    boolean parametersChanged = (changed & 3) != 2;
                    // Both values go to S, which decides whether the card is built or skipped.
                    int forced = changed & 1;
                    e1.s_2 composerImpl = (e1.s_2) composer;
                    // skipped when nothing changed and no recomposition is forced
                    if (composerImpl.S(forced, parametersChanged)) {
                        // Every run that is not skipped builds a fresh ActionCard and passes it to
                        // m1.i_2.c with a fixed integer and the composer. The sizes come from
                        // DimensionTokens.scaledDp with 8, 15 and 5.
                        i2_2.a(e0.b_2.r(p1_2.c(s1.n_2.a, 1.0F), app.network.DimensionTokens.scaledDp(8, composerImpl, 6)), n0.e_2.a(app.network.DimensionTokens.scaledDp(15, composerImpl, 6)),
                                i2_2.g(0L, z1.s_2.g, composerImpl, 48, 13), i2_2.h(app.network.DimensionTokens.scaledDp(5, composerImpl, 6), 62),
                                m1.i_2.c(1359820175, new ActionCard(this.title, this.subtitle, this.description, this.onPrimaryClick, this.onSecondaryClick, this.buttonLabel, this.onCancelClick), composerImpl), composerImpl, 196608, 16);
                    } else {
                        // Runs only when S returns false, so no card is built on that run.
                        composerImpl.V();
                    }
                    return Unit.a;
                }
            default:
                {
                    e1.o_2 composer = (e1.o_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The flag comes only from the constant, never from changedArg. The cast above
                    // still throws if changedArg is null or not an Integer.
                    int flag = e1.j.B(1572865);
                    // ActionDialog takes buttonLabel before the click handlers, unlike ActionCard.
                    CommonComponents.ActionDialog(this.title, this.subtitle, this.description, this.buttonLabel, this.onPrimaryClick, this.onSecondaryClick, this.onCancelClick, composer, flag);
                    return Unit.a;
                }
        }
    }
}
