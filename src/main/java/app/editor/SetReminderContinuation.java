/*
 * Keeps viewModel, state, two Task values and an Iterator across suspensions of
 * EditorViewModel.deleteTaskAndSubtasks and re-enters it with this object when resumed.
 */
package app.editor;

import app.model.Task;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetReminderContinuation extends ContinuationImpl {
    public EditorViewModel viewModel;
    public EditorTaskViewEntity state;
    public Task firstTask;
    public Task secondTask;
    /**
     * The same Iterator object comes back on resume, so it keeps its position across the pause.
     */
    public Iterator iterator;
    public Object result;
    public int label;
    public final EditorViewModel owner;

    public SetReminderContinuation(EditorViewModel editorViewModel, Continuation continuation) {
        super(continuation);
        this.owner = editorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // Returns the result of deleteTaskAndSubtasks unchanged.
        return this.owner.deleteTaskAndSubtasks(null, null, this);
    }
}
