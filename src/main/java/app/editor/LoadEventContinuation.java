/*
 * Keeps the viewModel, state and an untyped savedValue between suspension points of
 * EditorViewModel.onSaveClicked, and re-enters that method with itself when resumed.
 */
package app.editor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadEventContinuation extends ContinuationImpl {
    public EditorViewModel viewModel;
    public Object savedValue;
    public EditorTaskViewEntity state;
    public Object result;
    public int label;
    public final EditorViewModel owner;

    public LoadEventContinuation(EditorViewModel editorViewModel, Continuation continuation) {
        super(continuation);
        this.owner = editorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // The null argument means the resumed call has to rely on this object's fields; the result
        // may be COROUTINE_SUSPENDED again.
        return this.owner.onSaveClicked(null, this);
    }
}
