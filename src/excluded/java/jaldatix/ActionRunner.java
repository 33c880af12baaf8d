/*
 * Wraps one callback so it can be passed as a no-argument function; invoking it runs action once
 * and returns Unit. kind never changes what is run, only how a null action is treated. Kinds 0, 1,
 * 7, 8, 9, 12, 13 and 15 skip a null action. Every other kind, including any value below 0 or
 * above 22, calls it directly and throws NullPointerException on null.
 */
package jaldatix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0<Object> {
    /**
     * The constructor accepts null for any kind, but only the null-checking kinds tolerate it when
     * invoked.
     */
    public final Function0<Unit> action;

    public final int kind;

    public ActionRunner(int kind, Function0<Unit> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0<Unit> case0Action = this.action;
                // The final field is read once into a local, and that same reference is both
                // tested and invoked.
                if (case0Action != null) {
                    case0Action.invoke();
                }
                return Unit.a;
            case 1:
                Function0<Unit> case1Action = this.action;
                if (case1Action != null) {
                    case1Action.invoke();
                }
                return Unit.a;
            case 2:
                // No null check here, so a null action throws NullPointerException at this call.
                this.action.invoke();
                return Unit.a;
            case 3:
                this.action.invoke();
                return Unit.a;
            case 4:
                this.action.invoke();
                return Unit.a;
            case 5:
                this.action.invoke();
                return Unit.a;
            case 6:
                this.action.invoke();
                return Unit.a;
            case 7:
                Function0<Unit> case7Action = this.action;
                // Like kinds 0 and 1, kinds 7 to 9 return Unit without doing anything when action
                // is null.
                if (case7Action != null) {
                    case7Action.invoke();
                }
                return Unit.a;
            case 8:
                Function0<Unit> case8Action = this.action;
                if (case8Action != null) {
                    case8Action.invoke();
                }
                return Unit.a;
            case 9:
                Function0<Unit> case9Action = this.action;
                if (case9Action != null) {
                    case9Action.invoke();
                }
                return Unit.a;
            case 10:
                this.action.invoke();
                return Unit.a;
            case 11:
                this.action.invoke();
                return Unit.a;
            case 12:
                Function0<Unit> case12Action = this.action;
                if (case12Action != null) {
                    case12Action.invoke();
                }
                return Unit.a;
            case 13:
                Function0<Unit> case13Action = this.action;
                if (case13Action != null) {
                    case13Action.invoke();
                }
                return Unit.a;
            case 14:
                // Kind 14 sits between the null-checking kinds 13 and 15 but does not check
                // itself.
                this.action.invoke();
                return Unit.a;
            case 15:
                Function0<Unit> case15Action = this.action;
                if (case15Action != null) {
                    case15Action.invoke();
                }
                return Unit.a;
            case 16:
                this.action.invoke();
                return Unit.a;
            case 17:
                this.action.invoke();
                return Unit.a;
            case 18:
                this.action.invoke();
                return Unit.a;
            case 19:
                this.action.invoke();
                return Unit.a;
            case 20:
                this.action.invoke();
                return Unit.a;
            case 21:
                this.action.invoke();
                return Unit.a;
            case 22:
                this.action.invoke();
                return Unit.a;
            default:
                // Unlisted kinds land here and, like kinds 2 to 6, call action without a null
                // check.
                this.action.invoke();
                return Unit.a;
        }
    }
}
