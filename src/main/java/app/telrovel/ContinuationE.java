/*
 * Holds the saved locals of a suspended handleOnlyThisEdit call. On resumption invokeSuspend
 * stores the result, sets the sign bit of label and calls handleOnlyThisEdit again with null
 * arguments, which then reads its state from these fields.
 */
package app.telrovel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.Task;

public final class ContinuationE extends ContinuationImpl {
  public TelroVelViewModel viewModel;
  public Task first;
  public String key;

  public ContinuationE(TelroVelViewModel telroVelViewModel, ContinuationImpl continuation) {
    super(continuation);
    owner = telroVelViewModel;
  }

  public final TelroVelViewModel owner;
  public Object result;
  public int label;

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    this.label |= Integer.MIN_VALUE;
    return owner.handleOnlyThisEdit(null, null, this);
  }
}
