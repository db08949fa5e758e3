package app.telrovel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.Task;

public final class ContinuationI extends ContinuationImpl {
  public TelroVelViewModel viewModel;
  public Task task;

  public ContinuationI(TelroVelViewModel telroVelViewModel, ContinuationImpl continuation) {
    super(continuation);
    owner = telroVelViewModel;
  }

  public Object result;
  public final TelroVelViewModel owner;
  public int label;

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // The sign bit of label marks a resume, so routeAction restores the saved task from this
    // object.
    this.label |= Integer.MIN_VALUE;
    return owner.routeAction(null, null, null, this);
  }
}
