package app.telrovel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.Task;

public final class ContinuationF extends ContinuationImpl {
  public TelroVelViewModel viewModel;
  public Task first;
  public Task second;

  public ContinuationF(TelroVelViewModel telroVelViewModel, ContinuationImpl continuation) {
    super(continuation);
    owner = telroVelViewModel;
  }

  public Object result;
  public final TelroVelViewModel owner;
  public int label;

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // The sign bit of label marks a resume, so handleSingleEdit restores both tasks from this
    // object.
    this.label |= Integer.MIN_VALUE;
    return owner.handleSingleEdit(null, this);
  }
}
