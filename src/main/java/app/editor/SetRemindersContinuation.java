/*
 * Keeps the repository and a reminders list across suspensions of TaskRepository.buildOccurrences
 * and calls it again with itself when resumed.
 */
package app.editor;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetRemindersContinuation extends ContinuationImpl {
    public TaskRepository repository;
    public List reminders;
    public Object result;
    public int label;
    public final TaskRepository owner;

    public SetRemindersContinuation(TaskRepository taskRepository, Continuation continuation) {
        super(continuation);
        this.owner = taskRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on resume; any return, COROUTINE_SUSPENDED included, goes
        // back to the caller as is.
        return this.owner.buildOccurrences(null, this);
    }
}
