/*
 * Keeps the iterator of a suspended persistReminders loop. Resuming stores the result, sets the
 * sign bit of label and re-enters persistReminders with a null argument, so iteration picks up
 * where it stopped.
 */
package app.telrovel;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationL extends ContinuationImpl {
  public TelroVelViewModel viewModel;
  public Iterator iterator;

  public ContinuationL(TelroVelViewModel telroVelViewModel, ContinuationImpl continuation) {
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
    return owner.persistReminders(null, this);
  }
}
