/*
 * Runs one of two actions on an ActionOwner when invoked with no arguments, chosen by kind. Kind 0
 * drops the owner's job reference and resets the velocity tracker held in the owner's state. Any
 * other kind launches a SuspendTask on the owner's coroutine scope and returns without waiting for
 * it.
 */
package app.animation;

import app.coroutines.CoroutineBuilders;
import app.routing.ScopedNode;
import app.tasks.SuspendTask;
import app.velocity.VelocityAxis;
import app.velocity.VelocityTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final ActionOwner owner;
    public ActionRunner(ActionOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;

    }

    @Override
    public final Object invoke() {
        // Only 0 is matched explicitly, so every other kind value, negative or large, takes the
        // launch branch.
        switch (this.kind) {
            case 0:
               ActionOwner actionView = this.owner;
                actionView.job = null;
                VelocityTracker tracker = (VelocityTracker) actionView.state.velocityTracker.delegate;
                // Both axes and the timestamp are reset together, so the tracker restarts from
                // index 0 on x and y with no earlier time.
                VelocityAxis velocityAxis = tracker.xAxis;
                kotlin.collections.o_2.p(velocityAxis.samples, null);
                velocityAxis.index = 0;
                VelocityAxis velocityAxis2 = tracker.yAxis;
                kotlin.collections.o_2.p(velocityAxis2.samples, null);
                velocityAxis2.index = 0;
                tracker.lastTimestamp = 0L;


                return Unit.INSTANCE;
            default:
                ScopedNode node = this.owner;
                CoroutineBuilders.launch(node.getCoroutineScope(), null, null, new SuspendTask(node, null, 16), 3);


                return Unit.INSTANCE;
        }

    }


}
