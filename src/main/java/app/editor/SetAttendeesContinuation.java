/*
 * Holds an items list across suspensions of TimeOptionsProvider.hasSameTimes and restarts that
 * call with this object when resumed.
 */
package app.editor;

import app.database.TimeOptionsProvider;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetAttendeesContinuation extends ContinuationImpl {
    public List items;
    public Object result;
    public int label;
    public final TimeOptionsProvider owner;

    public SetAttendeesContinuation(TimeOptionsProvider timeOptionsProvider, Continuation continuation) {
        super(continuation);
        this.owner = timeOptionsProvider;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on resume, so hasSameTimes has to take what it needs from
        // this object; it may return COROUTINE_SUSPENDED.
        return this.owner.hasSameTimes(null, this);
    }
}
