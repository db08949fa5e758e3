/*
 * Holds the state of TimelineViewModel.deleteSingleTask while it is suspended, in the day and
 * model fields. On resume it records the value, sets label's sign bit and calls that method again
 * with a null day and itself.
 */
package app.timeline3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitItemsContinuation extends ContinuationImpl {
  public TimelineTaskViewEntity day;
  public final TimelineViewModel owner;
  public int label;
  public Object result;
  public TimelineViewModel model;

  public EmitItemsContinuation(TimelineViewModel owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.deleteSingleTask(null, this);
  }
}
