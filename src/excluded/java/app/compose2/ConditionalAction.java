/*
 * When invoked, it either runs the given action directly or, if condition was false, hands a
 * PagerScrollContinuation for the stored provider and index to g0_2.v with the stored scope.
 * Condition is final, so the branch taken is fixed at construction.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.pager.PagerScrollContinuation;

import zu.d0_2;
import zu.g0_2;

import k0.TimerSource;

public final class ConditionalAction implements Function0 {

    public final boolean condition;
    public final Function0 action;
    public final d0_2 scope;
    public final TimerSource provider;
    public final int index;

    public ConditionalAction(boolean condition, Function0 action, d0_2 scope, TimerSource provider, int index) {
        this.condition = condition;
        this.action = action;
        this.scope = scope;
        this.provider = provider;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        if (condition) {
            action.invoke();
        } else {
            // On this path the stored action is never called.
            PagerScrollContinuation
                    continuation = new PagerScrollContinuation(provider, index, null, 1);
            g0_2.v(scope, null, null, continuation, 3);
        }
        return Unit.a;
    }
}
