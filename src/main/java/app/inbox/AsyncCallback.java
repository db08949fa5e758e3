/*
 * Continuation that resumes ResultMapper.map. invokeSuspend stores the delivered result, flags
 * resumeState, and calls map again with itself as the continuation, so map can read these fields
 * and continue where it suspended.
 */
package app.inbox;

import app.model.Task;
import app.tasks.ResultMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AsyncCallback extends ContinuationImpl {
    public ResultMapper state;
    public Task flow;
    public Object result;
    public int resumeState;
    public final ResultMapper suspendFn;

    public AsyncCallback(final ResultMapper suspendFn, final ContinuationImpl continuation) {
        super(continuation);
        this.suspendFn = suspendFn;
    }

    @Override
    public final Object invokeSuspend(final Object state) {
        this.result = state;
        // Sign bit marks the state machine as being resumed
        this.resumeState |= Integer.MIN_VALUE;
        return this.suspendFn.map(null, this);
    }
}
