/*
 * Composable body that draws one full-width rounded card, sized through DimensionTokens.scaledDp.
 * Its content is a TitledActionCard built from the stored headline, body, caption, footer, two
 * colors and two click callbacks. The card is drawn only when the composer check passes, and Unit
 * is returned either way.
 */
package app.ui.card;

import app.ui.i2_2;
import e0.p1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledCardLambda implements Function2<Object, Object, Object> {
    public final long accentColor;

    public final long footerColor;

    public final String footer;

    public final String body;

    public final String caption;

    public final Function0<Unit> onFirstClick;

    public final Function0<Unit> onSecondClick;

    public final String headline;

    public TitledCardLambda(String headline, String body, String caption, long accentColor, Function0<Unit> onFirstClick, String footer, long footerColor, Function0<Unit> onSecondClick) {
        this.headline = headline;
        this.body = body;
        this.caption = caption;
        this.accentColor = accentColor;
        this.onFirstClick = onFirstClick;
        this.footer = footer;
        this.footerColor = footerColor;
        this.onSecondClick = onSecondClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        e1.o_2 composer = (e1.o_2) composerArg;
        int changed = (Integer) changedArg;
        // Only the two lowest bits decide parametersChanged: changed 2 or 6 gives false, while 1,
        // 3 or 4 gives true. forced is the lowest bit alone.
        boolean parametersChanged = (changed & 3) != 2;
        int forced = changed & 1;
        e1.s_2 composerImpl = (e1.s_2) composer;
        // skipped when nothing changed and no recomposition is forced
        if (composerImpl.S(forced, parametersChanged)) {
            // accentColor and footerColor are raw long color values passed straight to
            // TitledActionCard without conversion here. The card is wrapped by m1.i_2.c under a
            // fixed key.
            i2_2.a(e0.b_2.r(p1_2.c(s1.n_2.a, 1.0F), app.network.DimensionTokens.scaledDp(8, composerImpl, 6)), n0.e_2.a(app.network.DimensionTokens.scaledDp(15, composerImpl, 6)),
                    i2_2.g(0L, z1.s_2.g, composerImpl, 48, 13), i2_2.h(app.network.DimensionTokens.scaledDp(5, composerImpl, 6), 62),
                    m1.i_2.c(291654669, new TitledActionCard(this.headline, this.body, this.caption, this.accentColor, this.onFirstClick, this.footer, this.footerColor, this.onSecondClick), composerImpl), composerImpl, 196608, 16);
        } else {
            composerImpl.V();
        }
        return Unit.a;
    }
}
