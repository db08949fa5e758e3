/*
 * Holds resume state for a suspended TaskInboxViewModel.reloadTasks call, with slots for a view
 * model and a Task. Each resume saves the result, sets the sign bit of label and calls reloadTasks
 * again on the captured repository with null and this object.
 */
package app.tasks;

import app.model.Task;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTabsContinuation extends ContinuationImpl {
    public Object result;
    public final TaskInboxViewModel repository;
    public TaskInboxViewModel owner;
    public Task request;
    public int label;

    public LoadTabsContinuation(TaskInboxViewModel taskInboxViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repository = taskInboxViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.reloadTasks(null, this);
    }
}
