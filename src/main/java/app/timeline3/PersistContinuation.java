package app.timeline3;

import app.model.Task;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for the static removeTask. Resuming stores the value, sets label's sign bit and
 * re-enters with null.
 */
public final class PersistContinuation extends ContinuationImpl {
  public int label;
  public final TimelineViewModel owner;
  public Task task;
  public Object result;
  public TimelineViewModel model;

  public PersistContinuation(TimelineViewModel owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return TimelineViewModel.removeTask(this.owner, null, this);
  }
}
