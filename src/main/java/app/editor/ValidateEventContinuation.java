/*
 * Keeps three AvailableTimeFinder references, a name, a Task, an index and two untyped slots
 * across suspensions of AvailableTimeFinder.findFreeTime, and calls it again with this object when
 * resumed.
 */
package app.editor;

import app.model.Task;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateEventContinuation extends ContinuationImpl {
    public AvailableTimeFinder finder;
    public String name;
    public Object savedValue1;
    public Object savedValue2;
    public Task currentTask;
    public AvailableTimeFinder otherFinder;
    public AvailableTimeFinder lastFinder;
    public int index;
    public Object result;
    public int label;
    public final AvailableTimeFinder owner;

    public ValidateEventContinuation(AvailableTimeFinder availableTimeFinder, Continuation continuation) {
        super(continuation);
        this.owner = availableTimeFinder;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // Passes null and 0 for the other arguments; a COROUTINE_SUSPENDED return means
        // findFreeTime paused again.
        return this.owner.findFreeTime(null, 0, this);
    }
}
