/*
 * Composable body with two modes, picked by which constructor built it. Mode 0 draws a full-width
 * card, sized through DimensionTokens.scaledDp, whose content is a NumberedActionCard built from
 * the stored texts, number and three callbacks. Mode 1 replays a CommonComponents.TextDialog call
 * with the same values. Both modes return Unit.
 */
package app.ui.card;

import app.ui.i2_2;
import e0.p1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2<Object, Object, Object> {
    public final String confirmText;

    public final String dismissText;

    public final Function0<Unit> onConfirm;

    public final Function0<Unit> onDismiss;

    public final Function0<Unit> onNeutral;

    public final String message;

    public final int number;

    /**
     * Set only by the constructors: the one taking title first plus a trailing int sets 1, and the
     * one taking number first sets 0. invoke treats every value but 0 as mode 1, so swapping the
     * first two arguments switches the mode.
     */
    public final int kind;

    public final String title;

    public ButtonLambda(String title, int number, String message, String confirmText, String dismissText, Function0<Unit> onConfirm, Function0<Unit> onDismiss, Function0<Unit> onNeutral, int changed) {
        this.kind = 1;
        this.title = title;
        this.number = number;
        this.message = message;
        this.confirmText = confirmText;
        this.dismissText = dismissText;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onNeutral = onNeutral;
    }

    public ButtonLambda(int number, String title, String message, String confirmText, String dismissText, Function0<Unit> onConfirm, Function0<Unit> onDismiss, Function0<Unit> onNeutral) {
        this.kind = 0;
        this.title = title;
        this.number = number;
        this.message = message;
        this.confirmText = confirmText;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.dismissText = dismissText;
        this.onNeutral = onNeutral;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    e1.o_2 composer = (e1.o_2) composerArg;
                    int changed = (Integer) changedArg;
                    // Example: changed 2 gives parametersChanged false and forced 0; changed 3
                    // gives true and 1; changed 0 gives true and 0.
                    boolean parametersChanged = (changed & 3) != 2;
                    int forced = changed & 1;
                    e1.s_2 composerImpl = (e1.s_2) composer;
                    // skipped when nothing changed and no recomposition is forced
                    if (composerImpl.S(forced, parametersChanged)) {
                        // The NumberedActionCard is wrapped by m1.i_2.c under a fixed key and
                        // receives the values captured at construction, so every redraw shows the
                        // same texts and callbacks.
                        i2_2.a(e0.b_2.r(p1_2.c(s1.n_2.a, 1.0F), app.network.DimensionTokens.scaledDp(8, composerImpl, 6)), n0.e_2.a(app.network.DimensionTokens.scaledDp(15, composerImpl, 6)),
                                i2_2.g(0L, z1.s_2.g, composerImpl, 48, 13), i2_2.h(app.network.DimensionTokens.scaledDp(5, composerImpl, 6), 62),
                                m1.i_2.c(-661209551, new NumberedActionCard(this.number, this.title, this.message, this.confirmText, this.dismissText, this.onConfirm, this.onDismiss, this.onNeutral), composerImpl), composerImpl, 196608, 16);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.a;
                }
            default:
                {
                    e1.o_2 composer = (e1.o_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The incoming Integer is only cast, which throws if it is not one. The flags
                    // passed on come from e1.j.B of a fixed constant.
                    int flag = e1.j.B(12582913);
                    CommonComponents.TextDialog(this.title, this.number, this.message, this.confirmText, this.dismissText, this.onConfirm, this.onDismiss, this.onNeutral, composer, flag);
                    return Unit.a;
                }
        }
    }
}
