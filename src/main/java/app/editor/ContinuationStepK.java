/*
 * Continuation frame that resumes the instance method createAiTask on owner, holding the value it
 * was resumed with and its resume label.
 */
package app.editor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStepK extends ContinuationImpl {
    public final EditorViewModel owner;
    public int resumeLabel;
    public Object result;
    public EditorViewModel ownerRef;

    public ContinuationStepK(EditorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume; the three null arguments mean the call continues
        // from the state it saved earlier.
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.createAiTask(null, null, null, this);
    }
}
