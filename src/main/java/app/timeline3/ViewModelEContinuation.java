/*
 * Resume frame for the static TimelineViewModel.syncDayEvents, with slots for a LocalDate and an
 * int. On resume it sets the label's top bit and calls syncDayEvents on this$0 with a null date,
 * zero and itself.
 */
package app.timeline3;

import org.joda.time.LocalDate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelEContinuation extends ContinuationImpl {
    public TimelineViewModel L$0;
    public LocalDate L$1;
    public int I$0;
    public Object result;
    public int label;
    public final TimelineViewModel this$0;

    public ViewModelEContinuation(TimelineViewModel timelineviewmodel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = timelineviewmodel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 1 << 31;
        return TimelineViewModel.syncDayEvents(this.this$0, null, 0, this);
    }
}
