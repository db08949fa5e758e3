package app.telrovel;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.Task;

public final class ContinuationO extends ContinuationImpl {
  public TelroVelViewModel viewModel;
  public Task first;
  public Task second;
  public Iterator iterator;

  public ContinuationO(TelroVelViewModel telroVelViewModel, ContinuationImpl continuation) {
    super(continuation);
    owner = telroVelViewModel;
  }

  public Object result;
  public final TelroVelViewModel owner;
  public int label;

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // The sign bit of label marks a resume, so detachOccurrence restores both tasks and the iterator
    // from this object.
    this.label |= Integer.MIN_VALUE;
    return owner.detachOccurrence(null, this);
  }
}
