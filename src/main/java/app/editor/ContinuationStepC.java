/*
 * Continuation frame for EditorViewModel.recurringTypeSelected; draft keeps the StartTimeSelected
 * input and state keeps the editor task view entity across the suspension.
 */
package app.editor;

import app.actions.StartTimeSelected;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStepC extends ContinuationImpl {
    public final EditorViewModel owner;
    public int resumeLabel;
    public Object result;
    public EditorViewModel ownerRef;
    public StartTimeSelected draft;
    public EditorTaskViewEntity state;

    public ContinuationStepC(EditorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume; the call is re-entered with a null argument and
        // this frame.
        this.resumeLabel |= Integer.MIN_VALUE;
        return EditorViewModel.recurringTypeSelected(owner, null, this);
    }
}
