/*
 * Stores the arguments of one of three text composables and passes them on when invoked; each
 * constructor fixes kind at 2, 1 or 0. The shared state field holds an s1.q_2 for kinds 0 and 1
 * but a g3.t_2 for kind 2. The branches differ in which int goes through e1.j.B and in the
 * argument order each UiComponents call needs.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final String key;
    public final long timestamp;
    public final Object state;
    public final g3.j layout;
    public final boolean flagE;
    public final int index;
    public final int size;

    public DispatchLambda(String key, long timestamp, g3.t_2 fontWeight, g3.j layout, boolean flagE, int index, int size) {
        this.kind = 2;
        this.key = key;
        this.timestamp = timestamp;
        this.state = fontWeight;
        this.layout = layout;
        this.flagE = flagE;
        this.index = index;
        this.size = size;
    }

    /**
     * maxLines is stored in index and the last argument in size; case 1 then ORs size with 1
     * before e1.j.B.
     */
    public DispatchLambda(s1.q_2 state, String tag, long timeoutMs, boolean isBold, int maxLines, g3.j style, int blur) {
        this.kind = 1;
        this.state = state;
        this.key = tag;
        this.timestamp = timeoutMs;
        this.flagE = isBold;
        this.index = maxLines;
        this.layout = style;
        this.size = blur;
    }

    /**
     * Apart from the extra int, this differs from the previous constructor only in setting kind 0,
     * whose branch passes e1.j.B(1) and hands index and size on unchanged.
     */
    public DispatchLambda(s1.q_2 state, String tag, long timeoutMs, boolean isBold, int maxLines, g3.j style, int x, int blur) {
        this.kind = 0;
        this.state = state;
        this.key = tag;
        this.timestamp = timeoutMs;
        this.flagE = isBold;
        this.index = maxLines;
        this.layout = style;
        this.size = blur;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                s1.q_2 state = (s1.q_2) this.state;


                e1.o_2 c = (e1.o_2) composer;
                ((Number) changed).intValue();
                int $composer = e1.j.B(1);

                UiComponents.SemiboldLabel(index, $composer, size, timestamp, c, layout, key, state, flagE);
                return Unit.INSTANCE;
            }

            case 1: {
                s1.q_2 state = (s1.q_2) this.state;


                e1.o_2 c = (e1.o_2) composer;
                ((Number) changed).intValue();
                int $composer = e1.j.B(size | 1);

                UiComponents.Label(state, key, timestamp, flagE, index, layout, c, $composer);
                return Unit.INSTANCE;
            }

            default: {
                g3.t_2 fontWeightTokens = (g3.t_2) this.state;


                e1.o_2 c = (e1.o_2) composer;
                ((Number) changed).intValue();
                // Kind 2 derives its value from index instead: index 4 becomes 4 | 1 = 5 before
                // e1.j.B, and size is passed last.
                int $composer = e1.j.B(index | 1);

                UiComponents.AppText(key, timestamp, fontWeightTokens, layout, flagE, c, $composer, size);
                return Unit.INSTANCE;
            }
        }
    }
}
