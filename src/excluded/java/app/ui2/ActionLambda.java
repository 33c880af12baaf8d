/*
 * Holds the arguments of one of three composable calls and replays that call, returning Unit, when
 * invoked with a composer. The kind field picks the target, and $onAction is stored as Object and
 * cast per kind. The integer mask given to invoke is unboxed but never read, so each branch
 * computes its own flags.
 */
package app.ui2;

import app.common2.AppUtils;
import app.ui.card.CommonComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    // 0: TextWithStyle, 1: NativeShimmerView, otherwise IconTextChip
    public final int kind;
    public final int $$changed;
    public final String $label;
    public final long $modifier1;
    public final Object $onAction;

    /**
     * Kind is taken as given. A caller passing 0 must supply an n3.k_2 as onAction, and any value
     * other than 0 or 1 needs a Function0, or invoke throws ClassCastException.
     */
    public ActionLambda(String label, long modifier1, int changed, Object onAction, int extra, int kind) {
        this.kind = kind;
        this.$label = label;
        this.$modifier1 = modifier1;
        this.$$changed = changed;
        this.$onAction = onAction;
    }

    /**
     * Fixes kind to 1, so invoke always calls NativeShimmerView with block as its first argument.
     */
    public ActionLambda(s1.q_2 block, long modifier1, String label, int changed) {
        this.kind = 1;
        this.$onAction = block;
        this.$modifier1 = modifier1;
        this.$label = label;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int changedFlags;
        int changedFlags2;
        switch (this.kind) {
            case 0:
                e1.o_2 composer = (e1.o_2) composerObj;
                ((Integer) changedObj).intValue();
                // Case 0 takes its flags from the constant 385 and passes $$changed as an ordinary
                // third argument.
                changedFlags2 = e1.j.B(385);
                UiComponents.TextWithStyle(this.$label, this.$modifier1, this.$$changed, (n3.k_2) this.$onAction, composer, changedFlags2);
                return Unit.INSTANCE;
            case 1:
                e1.o_2 composer2 = (e1.o_2) composerObj;
                ((Integer) changedObj).intValue();
                s1.q_2 block = (s1.q_2) this.$onAction;
                // ORing in 1 sets the lowest bit and keeps the rest. For example, a stored 4
                // becomes 5 and a stored 5 stays 5.
                changedFlags = e1.j.B(this.$$changed | 1);
                AppUtils.NativeShimmerView(block, this.$modifier1, this.$label, composer2, changedFlags);
                return Unit.INSTANCE;
            default:
                e1.o_2 composer3 = (e1.o_2) composerObj;
                ((Integer) changedObj).intValue();
                Function0 function0 = (Function0) this.$onAction;
                changedFlags = e1.j.B(1);
                CommonComponents.IconTextChip(this.$$changed, changedFlags, this.$modifier1, composer3, this.$label, function0);
                return Unit.INSTANCE;
        }
    }
}
