package app.telrovel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.Task;

public final class ContinuationD extends ContinuationImpl {
  public TelroVelViewModel viewModel;
  public Task first;
  public Task second;
  public String key;

  public ContinuationD(TelroVelViewModel telroVelViewModel, ContinuationImpl continuation) {
    super(continuation);
    owner = telroVelViewModel;
  }

  public Object input;
  public final TelroVelViewModel owner;
  public Object result;
  public int label;

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // The sign bit of label marks a resume, so replaceWithRecurringTask reads its saved state here, not
    // from the null arguments.
    this.label |= Integer.MIN_VALUE;
    return owner.replaceWithRecurringTask(null, null, this);
  }
}
