package app.timeline3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for toggleTaskCompleted. Resuming stores the value, sets label's sign bit and
 * re-enters with null.
 */
public final class RouteContinuation extends ContinuationImpl {
  public int label;
  public final TimelineViewModel owner;
  public Comparable key;
  public Object result;
  public TimelineViewModel model;

  public RouteContinuation(TimelineViewModel owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.toggleTaskCompleted(null, this);
  }
}
