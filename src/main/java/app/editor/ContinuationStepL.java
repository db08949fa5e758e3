/*
 * Continuation frame for owner.saveAiTask; key holds a string and item the Task being saved while
 * the call is suspended.
 */
package app.editor;

import app.model.Task;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStepL extends ContinuationImpl {
    public final EditorViewModel owner;
    public int resumeLabel;
    public Object result;
    public EditorViewModel ownerRef;
    public String key;
    public Task item;

    public ContinuationStepL(EditorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume; the call is re-entered with null arguments, so key
        // and item carry its inputs.
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.saveAiTask(null, null, this);
    }
}
