/*
 * Resume frame for a suspended FlowTransformCollector.emit call: it stores the resume result and a
 * label, and on resume re-enters emit with itself.
 */
package app.timeline3;

import flow.FlowTransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final FlowTransformCollector collector;
    public Object result;
    public int label;

    public FlowCollectContinuation(FlowTransformCollector flowtransformcollector, Continuation continuation) {
        super(continuation);
        this.collector = flowtransformcollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label flags the call as a resumption; emit receives null as its
        // value argument.
        this.label |= 1 << 31;
        return this.collector.emit(null, this);
    }
}
