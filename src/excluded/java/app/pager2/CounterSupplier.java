/*
 * Supplies the current count of the TimerSource's counter, boxed as an Integer, on every invoke.
 * Both values of kind return the same thing.
 */
package app.pager2;

import app.timer.TimerSource;

import kotlin.jvm.functions.Function0;

public final class CounterSupplier implements Function0 {
    public final int kind;
    public final TimerSource source;

    public CounterSupplier(TimerSource timerSource, int i) {
        this.kind = i;
        this.source = timerSource;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 takes the default branch, which performs the same read.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.source.counter.count());
            default:
                return Integer.valueOf(this.source.counter.count());
        }
    }
}
