/*
 * Holds an items list while TimeOptionsProvider.mapToSelections is suspended and calls
 * mapToSelections again with itself when resumed.
 */
package app.editor;

import app.database.TimeOptionsProvider;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetGuestsContinuation extends ContinuationImpl {
    public List items;
    public Object result;
    public int label;
    public final TimeOptionsProvider owner;

    public SetGuestsContinuation(TimeOptionsProvider timeOptionsProvider, Continuation continuation) {
        super(continuation);
        this.owner = timeOptionsProvider;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // Passes null for the first argument; whatever mapToSelections returns, including
        // COROUTINE_SUSPENDED, goes straight back to the caller.
        return this.owner.mapToSelections(null, this);
    }
}
