/*
 * Same resume frame shape as FlowCollectContinuation, with the label kept in labelBits: it saves
 * the resume result and re-enters the emitter's emit with itself.
 */
package app.timeline3;

import flow.FlowTransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final FlowTransformCollector emitter;
    public Object result;
    public int labelBits;

    public FlowEmitContinuation(FlowTransformCollector emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of labelBits flags a resumption before emit is called again with a null
        // value.
        this.labelBits |= 1 << 31;
        return this.emitter.emit(null, this);
    }
}
