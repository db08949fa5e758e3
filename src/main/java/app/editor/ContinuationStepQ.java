/*
 * Continuation frame for owner.persistTaskUpdate; state, iterator and the two Task slots, first
 * and second, keep the progress of a loop over tasks across suspensions.
 */
package app.editor;

import app.model.Task;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class ContinuationStepQ extends ContinuationImpl {
    public final EditorViewModel owner;
    public int resumeLabel;
    public Object result;
    public EditorViewModel ownerRef;
    public EditorTaskViewEntity state;
    public Iterator iterator;
    public Task first;
    public Task second;

    public ContinuationStepQ(EditorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume; the call is re-entered with null arguments and
        // continues from the saved fields.
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.persistTaskUpdate(null, null, this);
    }
}
