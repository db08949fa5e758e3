/*
 * Keeps the AiResponse and the view model across a suspension of processAction. When resumed, it
 * stores the result, sets the sign bit of label and calls processAction with null arguments so the
 * saved state is used.
 */
package app.telrovel;

import api.response.AiResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationH extends ContinuationImpl {
  public TelroVelViewModel viewModel;
  public AiResponse action;

  public ContinuationH(TelroVelViewModel telroVelViewModel, ContinuationImpl continuation) {
    super(continuation);
    owner = telroVelViewModel;
  }

  public Object result;
  public final TelroVelViewModel owner;
  public int label;

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    this.label |= Integer.MIN_VALUE;
    return owner.processAction(null, null, this);
  }
}
