package app.telrovel;

import api.response.AiResponse;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationK extends ContinuationImpl {
  public TelroVelViewModel viewModel;
  public Iterator iterator;
  public AiResponse response;

  public ContinuationK(TelroVelViewModel telroVelViewModel, ContinuationImpl continuation) {
    super(continuation);
    owner = telroVelViewModel;
  }

  public Object result;
  public final TelroVelViewModel owner;
  public int label;

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // The sign bit of label marks a resume, so createTask restores the iterator and response from
    // this object.
    this.label |= Integer.MIN_VALUE;
    return owner.createTask(null, this);
  }
}
