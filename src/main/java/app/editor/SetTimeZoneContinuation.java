/*
 * Saves viewModel, state, a Task, a Comparable and two untyped slots across suspensions of
 * EditorViewModel.rescheduleTask, re-entering that method with this object on resume.
 */
package app.editor;

import app.model.Task;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetTimeZoneContinuation extends ContinuationImpl {
    public EditorViewModel viewModel;
    public EditorTaskViewEntity state;
    public Task task;
    /**
     * Typed only as Comparable, so whatever is kept here must be cast back before use.
     */
    public Comparable comparableValue;
    public Object savedValue1;
    public Object savedValue2;
    public Object result;
    public int label;
    public final EditorViewModel owner;

    public SetTimeZoneContinuation(EditorViewModel editorViewModel, Continuation continuation) {
        super(continuation);
        this.owner = editorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // Both object arguments are null; the return may be COROUTINE_SUSPENDED.
        return this.owner.rescheduleTask(null, null, this);
    }
}
