/*
 * Holds the saved locals, including a date and two tasks, of a suspended handleAllFutureEdit call.
 * invokeSuspend records the resumed result, sets the sign bit of label and re-enters
 * handleAllFutureEdit with nulls so that it continues from these fields.
 */
package app.telrovel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.Task;
import org.joda.time.DateTime;

public final class ContinuationG extends ContinuationImpl {
  public TelroVelViewModel viewModel;
  public DateTime date;
  public Object key;
  public Task first;
  public Task second;

  public ContinuationG(TelroVelViewModel telroVelViewModel, ContinuationImpl continuation) {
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
    this.label |= Integer.MIN_VALUE;
    return owner.handleAllFutureEdit(null, null, this);
  }
}
