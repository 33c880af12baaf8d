/*
 * Abstract factory producing a Play services Task from an int, a long and an exception.
 */
package app.core;

import com.google.android.gms.tasks.Task;

public abstract class TaskFactory {
    public abstract Task createTask(int code, long reason, Exception cause);
}
