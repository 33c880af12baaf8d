/*
 * Runs the supplied onTimeUpdated callback and then launches a TimerUpdateTask for the shared
 * TimerSource in the given TaskScope. The kind fixed at construction changes only the task's last
 * constructor argument: kind 0 passes 0, and any other kind passes 1.
 */
package app.chart2;

import app.coroutines.CoroutineBuilders;
import app.coroutines.TaskScope;
import app.timer.TimerSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedRefresh implements Function0 {
    public final int kind;
    public final Function0 $onTimeUpdated;
    public final TaskScope $scope;
    public final TimerSource $state;

    public DelayedRefresh(Function0 onTimeUpdated, TaskScope scope, TimerSource state, int kind) {
        this.kind = kind;
        this.$onTimeUpdated = onTimeUpdated;
        this.$scope = scope;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // The callback is invoked on the calling thread before launch$default is
                    // called, so its effects come before the task is scheduled.
                    $onTimeUpdated.invoke();
                    TimerUpdateTask task = new TimerUpdateTask($state, null, 0);
                    CoroutineBuilders.launch$default($scope, null, null, task, 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    $onTimeUpdated.invoke();
                    TimerUpdateTask task = new TimerUpdateTask($state, null, 1);
                    CoroutineBuilders.launch$default($scope, null, null, task, 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
