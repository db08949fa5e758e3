/*
 * Resume state for ChannelSource.emit. invokeSuspend saves the resumed value, sets the sign bit of
 * label, and calls emit again with a null value and itself to continue.
 */
package app.injection;

import collectors.ChannelSource;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final ChannelSource collector;
    public int label;
    public Object result;

    public EmitContinuation(ChannelSource channelSource, Continuation continuation) {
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
