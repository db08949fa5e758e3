/*
 * Continuation frame for EditorViewModel.showAsAllDay, keeping the task view entity in state and
 * an int counter in count across the suspension.
 */
package app.editor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStepG extends ContinuationImpl {
    public final EditorViewModel owner;
    public int resumeLabel;
    public Object result;
    public EditorViewModel ownerRef;
    public EditorTaskViewEntity state;
    public int count;

    public ContinuationStepG(EditorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the re-entry as a resume and keeps the saved label bits
        // intact.
        this.resumeLabel |= Integer.MIN_VALUE;
        return EditorViewModel.showAsAllDay(owner, this);
    }
}
