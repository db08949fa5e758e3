/*
 * Keeps viewModel, a CalendarSelection and one untyped savedValue between suspension points of
 * EditorViewModel.updateRecurringTask, re-entering it when resumed.
 */
package app.editor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetCalendarContinuation extends ContinuationImpl {
    public EditorViewModel viewModel;
    public Object savedValue;
    public CalendarSelection selection;
    public Object result;
    public int label;
    public final EditorViewModel owner;

    public SetCalendarContinuation(EditorViewModel editorViewModel, Continuation continuation) {
        super(continuation);
        this.owner = editorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // Both object arguments are null here; the call returns its final value, or
        // COROUTINE_SUSPENDED if it pauses again.
        return this.owner.updateRecurringTask(null, null, this);
    }
}
