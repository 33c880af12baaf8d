/*
 * Passes six stored values to UiComponents.SmallSemiboldText together with the composer it
 * receives, reordered to fit that call's parameter order.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForwardingLambda implements Function2 {
    public final s1.q_2 state;
    public final String tag;
    public final long timeoutMs;
    public final g3.j layout;
    public final int countA;
    public final int countB;

    public ForwardingLambda(s1.q_2 state, String tag, long ms, g3.j layout, int countA, int countB) {
        this.state = state;
        this.tag = tag;
        this.timeoutMs = ms;
        this.layout = layout;
        this.countA = countA;
        this.countB = countB;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        e1.o_2 c = (e1.o_2) composer;
        ((Number) changed).intValue();
        // countA has its low bit forced on (2 becomes 3), goes through e1.j.B and is passed first;
        // countB follows unchanged.
        UiComponents.SmallSemiboldText(e1.j.B(countA | 1), countB, timeoutMs, c, layout, tag, state);
        return Unit.INSTANCE;
    }
}
