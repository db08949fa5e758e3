/*
 * Holds the state of TimelineViewModel.insertTask while it is suspended, in the date, text, model
 * and selected fields. On resume, invokeSuspend records the value, sets label's sign bit and calls
 * insertTask again with three null arguments and this object.
 */
package app.timeline3;

import org.joda.time.DateTime;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDayContinuation extends ContinuationImpl {
  public DateTime date;
  public final TimelineViewModel owner;
  public int label;
  public Object result;
  public String text;
  public TimelineViewModel model;
  public TimelineTaskViewEntity selected;

  public LoadDayContinuation(TimelineViewModel owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.insertTask(null, null, null, this);
  }
}
