/*
 * Continuation frame for EditorViewModel.saveSubtask; it keeps the task repository, a
 * MutableStateFlow named listener, a content event, a button state and a spare item slot while the
 * call is suspended.
 */
package app.editor;

import app.items.ButtonState;
import app.repository.TaskRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ContinuationStepO extends ContinuationImpl {
    public final EditorViewModel owner;
    public int resumeLabel;
    public Object result;
    public EditorViewModel ownerRef;
    public TaskRepository repository;
    /**
     * The state flow is held here so the resumed call can keep publishing to the same flow it
     * started with.
     */
    public MutableStateFlow listener;
    public Object item;
    public ContentEvent task;
    public ButtonState buttonState;

    public ContinuationStepO(EditorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume; the saved label bits select where saveSubtask
        // continues.
        this.resumeLabel |= Integer.MIN_VALUE;
        return EditorViewModel.saveSubtask(owner, null, this);
    }
}
