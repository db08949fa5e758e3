package app.inbox;

import app.flow.TaskRepository;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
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
     * Whatever collect returns is discarded and COROUTINE_SUSPENDED is always returned, so this
     * resume is never reported as completion. Completion has to come from a later resume.
     */
    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        this.resumeState |= Integer.MIN_VALUE;
        this.callback.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
