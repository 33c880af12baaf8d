/*
 * Replays one of two composable calls, chosen by kind, with the composer passed to invoke, and
 * returns Unit. $onAction holds an m1.d_2 for kind 0 and an s1.q_2 for kind 1, fixed by the
 * constructor that built the instance.
 */
package app.ui2;

import app.ui.card.AnimationScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotLambda implements Function2 {
    // 0: ActionButton, 1: showCleaningProgress
    public final int kind;
    public final int $$changed;
    public final int $$default;
    public final int $i;
    public final Object $onAction;

    public SlotLambda(int i, m1.d_2 composableLambda, int changed, int defaults) {
        this.kind = 0;
        this.$i = i;
        this.$onAction = composableLambda;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    public SlotLambda(s1.q_2 block, int i, int changed, int defaults, int extra) {
        this.kind = 1;
        this.$onAction = block;
        this.$i = i;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int changedFlags;
        int changedFlags2;
        switch (this.kind) {
            case 0:
                e1.o_2 composer = (e1.o_2) composerObj;
                ((Integer) changedObj).intValue();
                m1.d_2 composableLambda = (m1.d_2) this.$onAction;
                // Kind 0 ORs the stored changed word with 1 to get the flags, so 6 becomes 7. It
                // passes $$default as a separate last argument.
                changedFlags = e1.j.B(this.$$changed | 1);
                UiComponents.ActionButton(this.$i, composableLambda, composer, changedFlags, this.$$default);
                return Unit.INSTANCE;
            default:
                e1.o_2 composer2 = (e1.o_2) composerObj;
                ((Integer) changedObj).intValue();
                s1.q_2 block = (s1.q_2) this.$onAction;
                // Kind 1 takes its flags from the constant 7. It hands $$changed and $$default to
                // showCleaningProgress as ordinary arguments after $i.
                changedFlags2 = e1.j.B(7);
                AnimationScreens.showCleaningProgress(block, this.$i, this.$$changed, this.$$default, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
