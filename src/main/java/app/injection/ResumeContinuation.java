/*
 * Serves as the Continuation for ActivityStateCollector.collect, which receives it at each call.
 * When the suspended call resumes, invokeSuspend saves the resumed value in result, sets the sign
 * bit of label and hands this same object back to collect to continue.
 */
package app.injection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public ActivityStateCollector savedCollector;
    public int label;
    public Object result;
    public final ActivityStateCollector collector;

    public ResumeContinuation(ActivityStateCollector activityStateCollector, Continuation continuation) {
        super(continuation);
        this.collector = activityStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering collect.
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(this);
    }
}
