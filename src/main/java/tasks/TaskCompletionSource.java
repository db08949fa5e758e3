package tasks;

import async.ListenerQueue;
import async.ShowAsInbox;

import checks.Checks;

/**
 * Producer side of a task. Only the first setResult or setException takes effect, and later calls
 * are ignored.
 */
public final class TaskCompletionSource {

    public final ShowAsInbox task = new ShowAsInbox();

    /**
     * Completes the task with the given exception unless it is already complete.
     */
    public final void setException(Exception exception) {
        ShowAsInbox task = this.task;
        // Checked before taking the lock, so a null exception never completes the task.
        Checks.notNull("Exception must not be null", exception);
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            // Set under the lock so racing callers see completion. Listeners are flushed only
            // after the lock is released.
            task.complete = true;
            task.exception = exception;
        }
        ((ListenerQueue) task.listenerQueue).flush(task);
    }

    /**
     * Completes the task with the given result unless it is already complete.
     */
    public final void setResult(Object result) {
        ShowAsInbox task = this.task;
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.result = result;
        }
        ((ListenerQueue) task.listenerQueue).flush(task);
    }
}
