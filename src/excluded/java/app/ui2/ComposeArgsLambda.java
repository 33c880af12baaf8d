/*
 * Keeps eight values from construction and, when invoked with a composer, passes them to
 * UiComponents.BodyText; the only value it derives itself is the one built from indexB.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeArgsLambda implements Function2 {
    public final s1.q_2 state;
    public final String key;
    public final long duration;
    public final int count;
    public final g3.j layout;
    public final int indexA;
    public final int indexB;
    public final int indexC;

    public ComposeArgsLambda(s1.q_2 state, String key, long duration, int count, g3.j layout, int indexA, int indexB, int indexC) {
        this.state = state;
        this.key = key;
        this.duration = duration;
        this.count = count;
        this.layout = layout;
        this.indexA = indexA;
        this.indexB = indexB;
        this.indexC = indexC;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        e1.o_2 c = (e1.o_2) composer;
        ((Number) changed).intValue();
        // indexB is OR-ed with 1 before e1.j.B, so its low bit is always set: indexB 6 becomes 7,
        // while 7 stays 7.
        int $composer = e1.j.B(indexB | 1);
        UiComponents.BodyText(state, key, duration, count, layout, indexA, c, $composer, indexC);
        return Unit.INSTANCE;
    }
}
