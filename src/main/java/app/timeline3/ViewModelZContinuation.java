/*
 * Resume frame for TimelineViewModel.updateEventRecurrence, with four untyped slots, a Comparable
 * and an int. On resume it sets the label's top bit and calls updateEventRecurrence on this$0 with
 * six null arguments and itself.
 */
package app.timeline3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelZContinuation extends ContinuationImpl {
    public TimelineViewModel L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Comparable L$5;
    public int I$0;
    public Object result;
    public int label;
    public final TimelineViewModel this$0;

    public ViewModelZContinuation(TimelineViewModel timelineviewmodel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = timelineviewmodel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 1 << 31;
        return this.this$0.updateEventRecurrence(null, null, null, null, null, null, this);
    }
}
