/*
 * Keeps viewModel and state across suspensions of the static
 * EditorViewModel.updateTaskAfterConfirmation and re-enters it with this object on resume.
 */
package app.editor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveDraftContinuation extends ContinuationImpl {
    public EditorViewModel viewModel;
    public EditorTaskViewEntity state;
    public Object result;
    public int label;
    public final EditorViewModel owner;

    public SaveDraftContinuation(EditorViewModel editorViewModel, Continuation continuation) {
        super(continuation);
        this.owner = editorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // The owner is passed explicitly because the target is a static method taking the view
        // model as its first argument.
        return EditorViewModel.updateTaskAfterConfirmation(this.owner, this);
    }
}
