/*
 * Wraps a NavigationAction as a no-argument function that calls it once per invoke and returns
 * Unit.
 */
package app.tasks2;

import app.navigation.NavigationAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final NavigationAction callback;
    public final int kind;

    public ActionWrapper(NavigationAction callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }


    @Override
    public final Object invoke() {
        // Every branch makes the same call, so kind never changes the outcome; the callback runs
        // for any value.
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }



}
