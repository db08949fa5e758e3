/*
 * Keeps the provider and a Task across suspensions of TimeOptionsProvider.buildItems and calls
 * buildItems again with itself when resumed.
 */
package app.editor;

import app.database.TimeOptionsProvider;
import app.model.Task;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetNotesContinuation extends ContinuationImpl {
    public TimeOptionsProvider provider;
    public Task task;
    public Object result;
    public int label;
    public final TimeOptionsProvider owner;

    public SetNotesContinuation(TimeOptionsProvider timeOptionsProvider, Continuation continuation) {
        super(continuation);
        this.owner = timeOptionsProvider;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // The null first argument means the resumed call must rely on the fields here; the return
        // may be COROUTINE_SUSPENDED.
        return this.owner.buildItems(null, this);
    }
}
