package app.timeline3;

import app.model.Task;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for the static applyEditAction. Resuming stores the value, sets label's sign
 * bit and re-enters with nulls and false.
 */
public final class ReplaceContinuation extends ContinuationImpl {
  public final TimelineViewModel owner;
  public int label;
  public Object result;
  public Task task;
  public TimelineViewModel model;

  public ReplaceContinuation(TimelineViewModel owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return TimelineViewModel.applyEditAction(this.owner, null, null, null, null, null, null, false, this);
  }
}
