/*
 * Suspend block that completes a task through the view model: it dispatches a CompleteTask action,
 * then opens the event editor on the copy returned by withCompletion. The withTime flag goes into
 * the action and also decides whether the first withCompletion argument is a UTC timestamp or
 * null. The second argument is always a fresh UTC timestamp. It never suspends and completes with
 * Unit.
 */
package app.timeline3;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.time.DateTimeProvider;

public final class ZonedTimeUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimelineViewModel this$0;
    public final TimelineTaskViewEntity $effectiveState;
    public final boolean $withTime;

    public ZonedTimeUpdateLambda(TimelineViewModel timelineviewmodel, TimelineTaskViewEntity timelinetaskviewentity, boolean z, Continuation continuation) {
        super(2, continuation);
        this.this$0 = timelineviewmodel;
        this.$effectiveState = timelinetaskviewentity;
        this.$withTime = z;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        TimelineTaskViewEntity timelinetaskviewentity = this.$effectiveState;
        boolean z = this.$withTime;
        // The new instance reuses the same view model, entity and flag.
        return new ZonedTimeUpdateLambda(this.this$0, timelinetaskviewentity, z, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ZonedTimeUpdateLambda zonedTimeUpdateLambda = (ZonedTimeUpdateLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        zonedTimeUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a2.l_2.K(obj);
        TimelineViewModel timelineviewmodel = this.this$0;
        DateTimeProvider dateTimeProvider = timelineviewmodel.dateTimeProvider;
        boolean withTime = this.$withTime;
        // When withTime is true, now() is called twice, once here and once below, so the two
        // timestamps can differ by the time between the calls.
        DateTime time = withTime ? dateTimeProvider.now(DateTimeZone.UTC) : null;
        TimelineTaskViewEntity timelinetaskviewentity = this.$effectiveState;
        // dispatchAction runs before showEventEditor, so the editor opens only after the action
        // call has returned.
        timelineviewmodel.dispatchAction(new CompleteTask(timelinetaskviewentity, withTime));
        timelineviewmodel.showEventEditor(timelinetaskviewentity.withCompletion(time, dateTimeProvider.now(DateTimeZone.UTC)));
        return Unit.INSTANCE;
    }
}
