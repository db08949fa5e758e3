/*
 * Resume point for ChannelSource.emit. It stores the resumed result, sets the sign bit of label to
 * mark a re-entry, and calls emit again with null and itself.
 */
package app.home;

import app.flow.ChannelSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeFlowContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ChannelSource collector;

    public HomeFlowContinuation(ChannelSource channelSource, Continuation continuation) {
        super(continuation);
        this.collector = channelSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
