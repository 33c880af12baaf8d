/*
 * Adapts a pager action into a Kotlin one-argument callback: it takes an Integer and builds a
 * PagerScrollContinuation around the shared TimerSource and that number. It then hands the
 * continuation to g0_2.v with the captured scope. The variant fixed at construction picks the
 * continuation's mode, so one class serves three callbacks.
 */
package app.pager;

import timer.TimerSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zu.d0_2;
import zu.g0_2;

public final class ScopedLaunch implements Function1 {
    public final TimerSource dataSource;
    public final d0_2 scope;
    /**
     * Selects the mode: 0 gives mode 0, 1 gives mode 2, and any other value, including negatives,
     * gives mode 4.
     */
    public final int variant;

    public ScopedLaunch(d0_2 scope, TimerSource dataSource, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.dataSource = dataSource;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        // The argument must be an Integer; another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        int intValue = ((Integer) value).intValue();
        // each variant starts the continuation with its own mode
        switch (variant) {
            case 0: {
                // With variant 0 and an argument of 5, this builds the continuation from
                // (dataSource, 5, null, 0).
                PagerScrollContinuation continuation = new PagerScrollContinuation(this.dataSource, intValue, null, 0);
                // All three branches pass the same scope, nulls and constant 3, so only the
                // continuation's mode differs between them.
                g0_2.v(this.scope, null, null, continuation, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                PagerScrollContinuation continuation = new PagerScrollContinuation(this.dataSource, intValue, null, 2);
                g0_2.v(this.scope, null, null, continuation, 3);
                return Unit.INSTANCE;
            }
            default: {
                PagerScrollContinuation continuation = new PagerScrollContinuation(this.dataSource, intValue, null, 4);
                g0_2.v(this.scope, null, null, continuation, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
