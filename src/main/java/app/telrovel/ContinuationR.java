package app.telrovel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.Subtask;
import app.model.Task;

public final class ContinuationR extends ContinuationImpl {
  public TelroVelViewModel viewModel;
  public Task attendeeSource;
  public Subtask item;

  public ContinuationR(TelroVelViewModel telroVelViewModel, ContinuationImpl continuation) {
    super(continuation);
    owner = telroVelViewModel;
  }

  public Object result;
  public final TelroVelViewModel owner;
  public int label;

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // The sign bit of label marks a resume, so recordSubtaskCompletion restores the attendee source and item
    // from this object.
    this.label |= Integer.MIN_VALUE;
    return owner.recordSubtaskCompletion(null, null, this);
  }
}
