package app.timeline3;

import app.model.Task;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for deleteTaskSeries. The resumed value goes into result2, not result, before
 * re-entering with the sign bit set.
 */
public final class ReloadContinuation extends ContinuationImpl {
  public final TimelineViewModel owner;
  public int label;
  public Object result;
  public TimelineViewModel model;
  public Task task;
  public Task nextTask;
  public Object result2;

  public ReloadContinuation(TimelineViewModel owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result2 = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.deleteTaskSeries(null, this);
  }
}
