package app.telrovel;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.Task;

public final class ContinuationN extends ContinuationImpl {
  public TelroVelViewModel viewModel;
  public Iterator iterator;
  public Task task;

  public ContinuationN(TelroVelViewModel telroVelViewModel, ContinuationImpl continuation) {
    super(continuation);
    owner = telroVelViewModel;
  }

  public Object result;
  public final TelroVelViewModel owner;
  public int label;

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // The sign bit of label marks a resume, so updateTaskAndSchedule restores its iterator and task
    // from this object.
    this.label |= Integer.MIN_VALUE;
    return owner.updateTaskAndSchedule(null, this);
  }
}
