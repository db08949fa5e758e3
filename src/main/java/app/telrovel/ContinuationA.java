package app.telrovel;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationA extends ContinuationImpl {
  public TelroVelViewModel viewModel;
  public Iterator iterator;

  public ContinuationA(TelroVelViewModel telroVelViewModel, ContinuationImpl continuation) {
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
    this.label |= Integer.MIN_VALUE;
    // The sign bit of label marks a resume, so acceptAllPending restores the
    // iterator and value from this object.
    return owner.acceptAllPending(null, this);
  }
}
