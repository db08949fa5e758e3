package app.inbox;

import app.flow.TaskRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeferredCallback extends ContinuationImpl {
    public final AddTimeAlert callback;
    public TaskRepository owner;
    public Object value;
    public int resumeState;

    public DeferredCallback(final AddTimeAlert callback, final ContinuationImpl continuation) {
        super(continuation);
        this.callback = callback;
    }

    /**
     * Whatever collect returns is passed back, so a synchronous completion on this resume is
     * reported directly and COROUTINE_SUSPENDED only when collect itself suspends.
     */
    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        this.resumeState |= Integer.MIN_VALUE;
        return this.callback.collect(null, this);
    }
}
