/*
 * Holds the state of TimelineViewModel.reorderEventsForDay while it is suspended. The fields keep
 * a count, an index, text values, a color and two objects across the pause. On resume it records
 * the value, sets label's sign bit and calls the method again with three nulls and itself.
 */
package app.timeline3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTasksContinuation extends ContinuationImpl {
  public int count;
  public final TimelineViewModel owner;
  public String title;
  public int index;
  public int label;
  public String notes;
  public Object first;
  public Integer color;
  public Object second;
  public Object result;
  public TimelineViewModel model;

  public LoadTasksContinuation(TimelineViewModel owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.reorderEventsForDay(null, null, null, this);
  }
}
