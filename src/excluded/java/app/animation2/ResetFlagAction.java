/*
 * Action over an AnimationSnapshot where kind 0 and every other kind take identical paths, setting
 * isActive to false and returning Unit, so kind never changes the outcome.
 */
package app.animation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Clears the snapshot's active flag when invoked.
public final class ResetFlagAction implements Function0 {
    public final int kind;
    public final AnimationSnapshot owner;

    public ResetFlagAction(int kind, AnimationSnapshot owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.isActive = false;
                return Unit.INSTANCE;
            default:
                this.owner.isActive = false;
                return Unit.INSTANCE;
        }
    }
}
