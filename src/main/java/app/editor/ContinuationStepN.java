/*
 * Continuation frame for owner.saveTaskDetails; iterator with the two Task slots, first and
 * second, and state keep a loop's progress and the task view entity across suspensions.
 */
package app.editor;

import app.model.Task;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class ContinuationStepN extends ContinuationImpl {
    public final EditorViewModel owner;
    public int resumeLabel;
    public Object result;
    public EditorViewModel ownerRef;
    public Iterator iterator;
    public Task first;
    public Task second;
    public EditorTaskViewEntity state;

    public ContinuationStepN(EditorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume; the call is re-entered with null arguments and
        // continues from the saved iterator and tasks.
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.saveTaskDetails(null, null, this);
    }
}
