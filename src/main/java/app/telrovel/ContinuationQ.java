package app.telrovel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.Task;

public final class ContinuationQ extends ContinuationImpl {
  public TelroVelViewModel viewModel;
  public Task first;
  public Task second;

  public ContinuationQ(TelroVelViewModel telroVelViewModel, ContinuationImpl continuation) {
    super(continuation);
    owner = telroVelViewModel;
  }

  public Object result;
  public Object value;
  public final TelroVelViewModel owner;
  public int label;

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // The sign bit of label marks a resume, so applyUpdate restores both tasks and value from this
    // object.
    this.label |= Integer.MIN_VALUE;
    return owner.applyUpdate(null, null, this);
  }
}
