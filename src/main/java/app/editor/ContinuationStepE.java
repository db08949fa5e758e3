/*
 * Continuation frame for EditorViewModel.saveTask; iterator, current and item keep the position of
 * a loop over tasks so that it can resume mid-iteration.
 */
package app.editor;

import app.model.Task;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class ContinuationStepE extends ContinuationImpl {
    public final EditorViewModel owner;
    public int resumeLabel;
    public Object result;
    public EditorViewModel ownerRef;
    public Iterator iterator;
    public Task current;
    public Object item;

    public ContinuationStepE(EditorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume; saveTask gets only owner and this frame, so the
        // loop state above is what it continues from.
        this.resumeLabel |= Integer.MIN_VALUE;
        return EditorViewModel.saveTask(owner, this);
    }
}
