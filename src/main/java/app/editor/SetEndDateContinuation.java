/*
 * Keeps viewModel, state, two Task values and an Iterator across suspensions of
 * EditorViewModel.updateEndDate, and re-enters it when resumed.
 */
package app.editor;

import app.model.Task;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetEndDateContinuation extends ContinuationImpl {
    public EditorViewModel viewModel;
    public EditorTaskViewEntity state;
    public Task firstTask;
    public Task secondTask;
    /**
     * The Iterator held here keeps its position across the pause, since this same object is handed
     * back on resume.
     */
    public Iterator iterator;
    public Object result;
    public int label;
    public final EditorViewModel owner;

    public SetEndDateContinuation(EditorViewModel editorViewModel, Continuation continuation) {
        super(continuation);
        this.owner = editorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // Both object arguments are null; the return may be COROUTINE_SUSPENDED.
        return this.owner.updateEndDate(null, null, this);
    }
}
