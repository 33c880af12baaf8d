/*
 * Captures the arguments of one DataStoreImpl.showBottomSheet call and replays them on each
 * invoke, adding the given composer and flags derived from the constant 385, then returns Unit.
 */
package app.ui2;

import app.ui.g3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoxSlotLambda implements Function2 {
    public final long $color;
    public final m1.d_2 $content;
    public final Function0 $onDismissRequest;
    public final s1.q_2 $modifier2;
    public final g3_2 $modifier1;
    public final Function2 $anchor;

    /**
     * The loader is stored in $modifier1 and block in $modifier2, and invoke passes them as the
     * first and sixth arguments. The field names do not match the argument positions.
     */
    public BoxSlotLambda(g3_2 loader, Function0 onDismissRequest, m1.d_2 composableLambda, long color, Function2 anchor, s1.q_2 block, int flags) {
        this.$modifier1 = loader;
        this.$onDismissRequest = onDismissRequest;
        this.$content = composableLambda;
        this.$color = color;
        this.$anchor = anchor;
        this.$modifier2 = block;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        e1.o_2 composer = (e1.o_2) composerObj;
        ((Integer) changedObj).intValue();
        int changedFlags = e1.j.B(385);
        DataStoreImpl.showBottomSheet(this.$modifier1, this.$onDismissRequest, this.$content, this.$color, this.$anchor, this.$modifier2, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
