/*
 * Holds resume state for a suspended TaskInboxViewModel.rescheduleTask call, including a DateTime
 * slot. Each resume saves the result, sets the sign bit of label and re-enters the static
 * rescheduleTask with the captured view model, null, false and this object.
 */
package app.tasks;

import org.joda.time.DateTime;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectTabContinuation extends ContinuationImpl {
    public DateTime timestamp;
    public Object result;
    public final TaskInboxViewModel owner;
    public int label;
    public TaskInboxViewModel ownerRef;

    public SelectTabContinuation(TaskInboxViewModel taskInboxViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = taskInboxViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TaskInboxViewModel.rescheduleTask(this.owner, null, false, this);
    }
}
