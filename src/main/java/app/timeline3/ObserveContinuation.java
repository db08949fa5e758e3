/*
 * Holds the state of TimelineViewModel.applyTaskUpdate while it is suspended, in three object
 * fields plus the model. On resume, invokeSuspend records the value, sets label's sign bit and
 * calls that method again with three nulls and this object.
 */
package app.timeline3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
  public final TimelineViewModel owner;
  public Object first;
  public Object second;
  public Object third;
  public int label;
  public Object result;
  public TimelineViewModel model;

  public ObserveContinuation(TimelineViewModel owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.applyTaskUpdate(null, null, null, this);
  }
}
