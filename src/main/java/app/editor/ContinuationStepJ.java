/*
 * Continuation frame for EditorViewModel.loadDayTasks; items, repository and task, plus the
 * untyped item, context, source and value slots, hold what the call needs after it resumes.
 */
package app.editor;

import app.items.ButtonState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;

public final class ContinuationStepJ extends ContinuationImpl {
    public final EditorViewModel owner;
    public int resumeLabel;
    public Object result;
    public EditorViewModel ownerRef;
    /**
     * The collection and the Object slots carry work in progress between suspension points, since
     * the call is resumed with only a null argument and this frame.
     */
    public Collection items;
    public ButtonState repository;
    public ContentEvent task;
    public Object item;
    public Object context;
    public Object source;
    public Object value;

    public ContinuationStepJ(EditorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume without touching the saved label bits.
        this.resumeLabel |= Integer.MIN_VALUE;
        return EditorViewModel.loadDayTasks(owner, null, this);
    }
}
