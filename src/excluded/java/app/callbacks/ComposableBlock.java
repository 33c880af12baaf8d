/*
 * Two-argument callback bound to one TBSimpleStateTitleWithIcon, whose constructor chooses between
 * two bodies. The one-argument constructor sets kind 0, which draws the state's endIcon at a
 * scaled size of 20. The two-argument constructor sets kind 1, which passes the state to
 * AppUtils.DetailStateContent. Both bodies return Unit.
 */
package app.callbacks;

import app.compose.util.AppUtils;
import app.network.DimensionTokens;

import e0.p1_2;

import e1.o_2;
import e1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s1.n_2;

public final class ComposableBlock implements Function2 {
    public final int kind;
    public final TBSimpleStateTitleWithIcon state;

    public ComposableBlock(TBSimpleStateTitleWithIcon tBSimpleStateTitleWithIcon) {
        this.kind = 0;
        this.state = tBSimpleStateTitleWithIcon;
    }

    /**
     * The int argument is not stored, so picking this overload is the only thing that sets kind to
     * 1.
     */
    public ComposableBlock(TBSimpleStateTitleWithIcon tBSimpleStateTitleWithIcon, int i) {
        this.kind = 1;
        this.state = tBSimpleStateTitleWithIcon;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) obj;
                int changed = ((Integer) obj2).intValue();
                s_2 composerImpl = (s_2) composer;
                // Example of the bit test: a second argument of 3 gives S(1, true) and 2 gives
                // S(0, false). S's result alone decides between drawing and calling V.
                if (composerImpl.S(changed & 1, (changed & 3) != 2)) {
                    d2.b_2 painter = v8.a_2.g(this.state.endIcon, 0, composerImpl);
                    float size = DimensionTokens.scaledDp(20, composerImpl, 6);
                    y.n_2.b(painter, null, p1_2.i(n_2.a, size), null, null, 0.0f, null, composerImpl, d2.b_2.$stable | 48, 120);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                AppUtils.DetailStateContent(this.state, (o_2) obj, e1.j.B(1));
                return Unit.INSTANCE;
        }
    }
}
