/*
 * Holds the state of TimelineViewModel.moveTaskToDate while it is suspended, in the date, task and
 * model fields. On resume, invokeSuspend records the value, sets label's sign bit and calls that
 * method again with two nulls and this object.
 */
package app.timeline3;

import app.model.Task;
import org.joda.time.DateTime;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectContinuation extends ContinuationImpl {
  public final TimelineViewModel owner;
  public DateTime date;
  public int label;
  public Object result;
  public Task task;
  public TimelineViewModel model;

  public SelectContinuation(TimelineViewModel owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.moveTaskToDate(null, null, this);
  }
}
