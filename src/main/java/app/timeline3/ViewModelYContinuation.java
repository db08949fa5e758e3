/*
 * Resume frame for TimelineViewModel.updateAllDayEvent, with slots for a Comparable, a Float and
 * an int. On resume it sets the label's top bit and calls updateAllDayEvent on this$0 with null
 * arguments and itself.
 */
package app.timeline3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelYContinuation extends ContinuationImpl {
    public TimelineViewModel L$0;
    public Comparable L$1;
    public Float L$2;
    public int I$0;
    public Object result;
    public int label;
    public final TimelineViewModel this$0;

    public ViewModelYContinuation(TimelineViewModel timelineviewmodel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = timelineviewmodel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 1 << 31;
        return this.this$0.updateAllDayEvent(null, null, null, null, this);
    }
}
