/*
 * Runnable that hands its stored payload to the target's execute method when run; both code
 * branches make the same call, so code has no effect on behaviour.
 */
package tasks;

import rollout.TaskPayload;

import runner.TaskRunnable;

public final class DispatchTask implements Runnable {

    public final int code;
    public final TaskRunnable target;
    public final TaskPayload payload;

    public DispatchTask(TaskRunnable target, TaskPayload payload, int code) {
        this.code = code;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (code) {
            case 0:
                target.execute(payload);
                break;
            default:
                target.execute(payload);
                break;
        }
    }
}
