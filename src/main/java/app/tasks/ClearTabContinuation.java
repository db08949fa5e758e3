/*
 * Holds resume state for a suspended TaskInboxViewModel.addTask call: the last result, an int
 * label, a view model reference and a Task. Each resume stores the result, sets the sign bit of
 * label, then re-enters addTask with this object.
 */
package app.tasks;

import app.model.Task;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearTabContinuation extends ContinuationImpl {
    public Object result;
    public final TaskInboxViewModel owner;
    public int label;
    public TaskInboxViewModel ownerRef;
    public Task request;

    public ClearTabContinuation(TaskInboxViewModel taskInboxViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = taskInboxViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TaskInboxViewModel.addTask(this.owner, null, this);
    }
}
