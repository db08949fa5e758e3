package app.timeline3;

import app.model.Task;
import org.joda.time.DateTime;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for updateEventSchedule. Resuming stores the value in result, sets label's sign
 * bit and re-enters with nulls.
 */
public final class RefreshDayContinuation extends ContinuationImpl {
  public DateTime date;
  public final TimelineViewModel owner;
  public int label;
  public Object result;
  public Task task;
  public TimelineViewModel model;

  public RefreshDayContinuation(TimelineViewModel owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.updateEventSchedule(null, null, null, this);
  }
}
