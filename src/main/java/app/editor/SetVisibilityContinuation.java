/*
 * Keeps the provider and an isRepeated flag across suspensions of
 * TimeOptionsProvider.loadTimeItems, and re-enters it with itself when resumed.
 */
package app.editor;

import app.database.TimeOptionsProvider;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetVisibilityContinuation extends ContinuationImpl {
    public TimeOptionsProvider provider;
    public boolean isRepeated;
    public Object result;
    public int label;
    public final TimeOptionsProvider owner;

    public SetVisibilityContinuation(TimeOptionsProvider timeOptionsProvider, Continuation continuation) {
        super(continuation);
        this.owner = timeOptionsProvider;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // Passes null and false for the other arguments; the value kept in isRepeated is separate
        // from that literal false.
        return this.owner.loadTimeItems(null, false, this);
    }
}
