/*
 * Continuation frame for EditorViewModel.toggleTaskCompletion; unlike the sibling frames, its
 * constructor accepts any Continuation, not only a ContinuationImpl.
 */
package app.editor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStepP extends ContinuationImpl {
    public final EditorViewModel owner;
    public int resumeLabel;
    public Object result;
    public EditorViewModel ownerRef;

    public ContinuationStepP(EditorViewModel editorViewModel, Continuation continuation) {
        super(continuation);
        this.owner = editorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resume; toggleTaskCompletion is re-entered with owner and
        // this frame only.
        this.resumeLabel |= Integer.MIN_VALUE;
        return EditorViewModel.toggleTaskCompletion(this.owner, this);
    }
}
