/*
 * Stores viewModel, state, three Task values and an Iterator across suspensions of
 * EditorViewModel.saveTaskWithUpdates, and restarts that method with itself on resume.
 */
package app.editor;

import app.model.Task;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetRecurrenceContinuation extends ContinuationImpl {
    public EditorViewModel viewModel;
    public EditorTaskViewEntity state;
    public Task firstTask;
    public Task secondTask;
    public Task thirdTask;
    public Iterator iterator;
    public Object result;
    /**
     * Resume point of saveTaskWithUpdates; the OR with Integer.MIN_VALUE sets only bit 31, so
     * state 4 becomes 0x80000004.
     */
    public int label;
    public final EditorViewModel owner;

    public SetRecurrenceContinuation(EditorViewModel editorViewModel, Continuation continuation) {
        super(continuation);
        this.owner = editorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // Both object arguments are null; the result may be COROUTINE_SUSPENDED.
        return this.owner.saveTaskWithUpdates(null, null, this);
    }
}
