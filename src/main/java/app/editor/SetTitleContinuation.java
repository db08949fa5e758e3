/*
 * Keeps a single state value across suspensions of TaskRepository.expandTask and restarts
 * expandTask with itself when resumed.
 */
package app.editor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetTitleContinuation extends ContinuationImpl {
    public EditorTaskViewEntity state;
    public Object result;
    public int label;
    public final TaskRepository owner;

    public SetTitleContinuation(TaskRepository taskRepository, Continuation continuation) {
        super(continuation);
        this.owner = taskRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // The null first argument leaves this object as the call's source of saved data; the
        // return may be COROUTINE_SUSPENDED.
        return this.owner.expandTask(null, this);
    }
}
