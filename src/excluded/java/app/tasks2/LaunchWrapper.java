/*
 * Launches a ScrollCoroutine on a captured scope each time it is invoked, with the coroutine's
 * variant number picked from kind; it returns at once without waiting for the launched work.
 */
package app.tasks2;

import app.chart2.ScrollCoroutine;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.timer.TimerSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchWrapper implements Function0 {
    public final TimerSource repository;
    public final CoroutineScope scope;
    public final int kind;

    public LaunchWrapper(CoroutineScope scope, TimerSource repository, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.repository = repository;

    }


    @Override
    public final Object invoke() {

        // Kind 0 maps to variant 2 and kind 1 to variant 3; any other kind, including negatives,
        // gets variant 4. Each call builds a new coroutine, so two invokes start two.
        switch (this.kind) {
            case 0:
                ScrollCoroutine scrollCoroutine = new ScrollCoroutine(repository, null, 2);
                CoroutineBuilders.launch(this.scope, null, null, scrollCoroutine, 3);
                return Unit.INSTANCE;
            case 1:
                ScrollCoroutine scrollCoroutine1 = new ScrollCoroutine(repository, null, 3);
                CoroutineBuilders.launch(this.scope, null, null, scrollCoroutine1, 3);
                return Unit.INSTANCE;
            default:
                ScrollCoroutine scrollCoroutine2 = new ScrollCoroutine(repository, null, 4);
                CoroutineBuilders.launch(this.scope, null, null, scrollCoroutine2, 3);
                return Unit.INSTANCE;
        }
    }


}
