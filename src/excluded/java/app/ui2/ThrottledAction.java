/*
 * Runs the wrapped action only when the time since the value timer.h() returns is greater than
 * intervalMs.
 */
package app.ui2;

import e1.n2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottledAction implements Function0 {
    public final long intervalMs;
    public final Function0 action;
    public final n2 timer;

    public ThrottledAction(long ms, Function0 action, n2 timer) {
        this.intervalMs = ms;
        this.action = action;
        this.timer = timer;
    }

    @Override
    public final Object invoke() {
        long now = System.currentTimeMillis();
        n2 lastRun = this.timer;
        // The test is strict: with intervalMs 500 and h() at 1000, a call at 1500 is skipped and
        // one at 1501 runs; i(now) is called before the action, so it happens even if the action
        // throws.
        if (now - lastRun.h() > intervalMs) {
            lastRun.i(now);
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
