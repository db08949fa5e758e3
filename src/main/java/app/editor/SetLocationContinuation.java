/*
 * Keeps the provider and an isAllDay flag across suspensions of
 * TimeOptionsProvider.loadOffsetItems and re-enters it with this object when resumed.
 */
package app.editor;

import app.database.TimeOptionsProvider;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetLocationContinuation extends ContinuationImpl {
    public TimeOptionsProvider provider;
    public boolean isAllDay;
    public Object result;
    public int label;
    public final TimeOptionsProvider owner;

    public SetLocationContinuation(TimeOptionsProvider timeOptionsProvider, Continuation continuation) {
        super(continuation);
        this.owner = timeOptionsProvider;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // loadOffsetItems takes no argument but the continuation, and its return, possibly
        // COROUTINE_SUSPENDED, is passed through unchanged.
        return this.owner.loadOffsetItems(this);
    }
}
