/*
 * Suspend block that copies a pending drag-and-drop result into the current DragState. When run,
 * it reads DragAndDropUpdate from one state holder. Only if the new start time, end time and both
 * labels are all set does it replace the DragState in the other holder with a copy carrying those
 * four values. It never suspends and always completes with Unit.
 */
package app.timeline3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.task.DragState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EventDetailsUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $dragAndDropStateProvider$delegate;
    public final MutableState $dragStateProvider$delegate;

    public EventDetailsUpdateLambda(MutableState dragStateProvider, MutableState dragAndDropStateProvider, Continuation continuation) {
        super(2, continuation);
        this.$dragStateProvider$delegate = dragStateProvider;
        this.$dragAndDropStateProvider$delegate = dragAndDropStateProvider;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new instance shares the same two state holders, so a run reads their values at that
        // moment rather than at creation.
        return new EventDetailsUpdateLambda(this.$dragStateProvider$delegate, this.$dragAndDropStateProvider$delegate, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body immediately on a fresh instance and returns Unit whatever invokeSuspend
        // yields.
        EventDetailsUpdateLambda eventDetailsUpdateLambda = (EventDetailsUpdateLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        eventDetailsUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a2.l_2.K(obj);
        State updateState = this.$dragAndDropStateProvider$delegate;
        // If any of the four values is null the update is skipped entirely, so a partial result
        // never reaches DragState.
        if (((DragAndDropUpdate) updateState.getValue()).newStartTime != null && ((DragAndDropUpdate) updateState.getValue()).newStartTimeLabel != null && ((DragAndDropUpdate) updateState.getValue()).newEndTimeLabel != null && ((DragAndDropUpdate) updateState.getValue()).newEndTime != null) {
            MutableState dragState = this.$dragStateProvider$delegate;
            // The four update values are the only meaningful arguments here; copy$default pairs
            // the argument list with the final mask constant, and its result becomes the new
            // DragState value.
            dragState.setValue(DragState.copy$default((DragState) dragState.getValue(), null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, ((DragAndDropUpdate) updateState.getValue()).newStartTime, ((DragAndDropUpdate) updateState.getValue()).newEndTime, ((DragAndDropUpdate) updateState.getValue()).newStartTimeLabel, ((DragAndDropUpdate) updateState.getValue()).newEndTimeLabel, 0, null, false, false, false, 0, false, null, null, null, false, null, null, false, null, 536863231));
        }
        return Unit.INSTANCE;
    }
}
