/*
 * Second suspension state for ChannelSource.emit, built the same way. On resume it saves the
 * result, flags label with its sign bit and re-enters emit with null so the collector restores its
 * progress from this object.
 */
package app.telrovel;

import flows.ChannelSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationB extends ContinuationImpl {
  public final ChannelSource collector;

  public EmitContinuationB(ChannelSource channelSource, Continuation continuation) {
    super(continuation);
    this.collector = channelSource;
  }

  public Object result;
  public int label;

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.collector.emit(null, this);
  }
}
