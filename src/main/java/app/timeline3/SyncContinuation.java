/*
 * Holds the state of TimelineViewModel.reloadTask while it is suspended, in the source, date and
 * model fields. reloadTask is static, so owner is passed back in together with a null entity and
 * false.
 */
package app.timeline3;

import org.joda.time.DateTime;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
  public SubtaskViewEntity source;
  public final TimelineViewModel owner;
  public DateTime date;
  public int label;
  public Object result;
  public TimelineViewModel model;

  public SyncContinuation(TimelineViewModel owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return TimelineViewModel.reloadTask(this.owner, null, false, this);
  }
}
