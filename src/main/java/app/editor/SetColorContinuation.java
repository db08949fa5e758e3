/*
 * Saves repository, state, recurringType, an items list, an Integer offset and a float padding
 * across suspensions of TaskRepository.updateTask, and re-enters updateTask with itself on resume.
 */
package app.editor;

import app.model.RecurringType;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetColorContinuation extends ContinuationImpl {
    public TaskRepository repository;
    public EditorTaskViewEntity state;
    public RecurringType recurringType;
    public List items;
    /**
     * Boxed Integer, so it can hold null, unlike the primitive int fields.
     */
    public Integer offset;
    public float padding;
    public Object result;
    public int label;
    public final TaskRepository owner;

    public SetColorContinuation(TaskRepository taskRepository, Continuation continuation) {
        super(continuation);
        this.owner = taskRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // Returns updateTask's result, which is COROUTINE_SUSPENDED when it pauses again.
        return this.owner.updateTask(null, this);
    }
}
