/*
 * Holds the state of FlowTransform.emit while it is suspended. invokeSuspend stores the resumed
 * value in result, sets label's sign bit while keeping its lower bits, and calls emit again with a
 * null value and this object.
 */
package app.timeline3;

import app.flow.FlowTransform;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
  public int label;
  public final FlowTransform flow;
  public Object result;

  public EmitContinuation(FlowTransform flow, Continuation continuation) {
    super(continuation);
    this.flow = flow;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.flow.emit(null, this);
  }
}
