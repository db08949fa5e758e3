/*
 * Resume frame for TimelineViewModel.updateTimedEvent; its slots match ViewModelAContinuation. On
 * resume it sets the label's top bit and re-enters updateTimedEvent on this$0 with null arguments
 * and itself.
 */
package app.timeline3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelXContinuation extends ContinuationImpl {
    public TimelineViewModel L$0;
    public TimelineTaskViewEntity L$1;
    public String L$2;
    public float F$0;
    public Object result;
    public int label;
    public final TimelineViewModel this$0;

    public ViewModelXContinuation(TimelineViewModel timelineviewmodel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = timelineviewmodel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 1 << 31;
        return this.this$0.updateTimedEvent(null, null, null, null, this);
    }
}
