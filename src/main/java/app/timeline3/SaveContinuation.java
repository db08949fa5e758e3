/*
 * Holds the state of TimelineViewModel.deleteTaskOccurrence while it is suspended, in the day,
 * task and model fields. On resume it records the value, sets label's sign bit and calls the
 * method again with a null entity and itself.
 */
package app.timeline3;

import app.model.Task;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
  public final TimelineViewModel owner;
  public TimelineTaskViewEntity day;
  public int label;
  public Object result;
  public Task task;
  public TimelineViewModel model;

  public SaveContinuation(TimelineViewModel owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.deleteTaskOccurrence(null, this);
  }
}
