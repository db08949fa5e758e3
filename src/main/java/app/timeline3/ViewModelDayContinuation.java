/*
 * Resume frame for the static TimelineViewModel.updateEventTime, with slots for a DataSource, two
 * untyped values, an Integer and a task entity. On resume it sets the label's top bit and
 * re-enters updateEventTime with this$0, null arguments and itself.
 */
package app.timeline3;

import data.DataSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelDayContinuation extends ContinuationImpl {

    public TimelineViewModel L$0;
    public DataSource L$1;
    public Object L$2;
    public Object L$3;
    public Integer L$4;
    public TimelineTaskViewEntity L$5;
    public Object result;
    public int label;
    public final TimelineViewModel this$0;

    public ViewModelDayContinuation(TimelineViewModel timelineviewmodel, ContinuationImpl continuation)
    {
        super(continuation);
        this$0 = timelineviewmodel;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label = label | 0x80000000;
        return TimelineViewModel.updateEventTime(this$0, null, null, null, null, null, this);
    }
}
