/*
 * Suspend block that builds a TimelineDragController from the values it captured and publishes it
 * in the DragCache's controller state. Every run constructs a new controller and overwrites
 * whatever the cache held before, so cache.controller holds the latest one. Nothing suspends and
 * the block always completes with Unit.
 */
package app.timeline3;

import androidx.compose.runtime.MutableState;

import drag.DragCache;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class ScreenStateInitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The cache is both the destination of the new controller and one of its constructor
     * arguments.
     */
    public final DragCache $cache;
    public final androidx.compose.ui.unit.Density $scope;
    public final androidx.compose.ui.hapticfeedback.HapticFeedback $haptic;
    public final W.f_2 $coroutineScope;
    public final MutableState $dateState;
    public final MutableState $weekState;
    public final MutableState $eventsState;
    public final MutableState $selectedDateHeight;
    public final MutableState $draggedItemKeyState;
    /**
     * None of the captured callbacks is called here; they are only forwarded to the controller.
     */
    public final Function3 $onEventUpdated;
    public final Function0 $onDateSelected;
    /**
     * Typed as ScreenState rather than MutableState, and passed through unchanged to the
     * controller.
     */
    public final ScreenState $itemsByKeyState;
    public final Function1 $onAutoScroll;
    public final MutableState $selectedKeyState;
    public final Function5 $onDropped;
    public final Function1 $onDragProcessed;

    public ScreenStateInitLambda(DragCache cache, androidx.compose.ui.unit.Density scope, androidx.compose.ui.hapticfeedback.HapticFeedback haptic, W.f_2 coroutineScope, MutableState dateState, MutableState weekState, MutableState eventsState, MutableState selectedDateHeight, MutableState draggedItemKeyState, Function3 onEventUpdated, Function0 onDateSelected, ScreenState itemsByKeyState, Function1 onAutoScroll, MutableState selectedKeyState, Function5 onDropped, Function1 onDragProcessed, Continuation continuation) {
        super(2, continuation);
        this.$cache = cache;
        this.$scope = scope;
        this.$haptic = haptic;
        this.$coroutineScope = coroutineScope;
        this.$dateState = dateState;
        this.$weekState = weekState;
        this.$eventsState = eventsState;
        this.$selectedDateHeight = selectedDateHeight;
        this.$draggedItemKeyState = draggedItemKeyState;
        this.$onEventUpdated = onEventUpdated;
        this.$onDateSelected = onDateSelected;
        this.$itemsByKeyState = itemsByKeyState;
        this.$onAutoScroll = onAutoScroll;
        this.$selectedKeyState = selectedKeyState;
        this.$onDropped = onDropped;
        this.$onDragProcessed = onDragProcessed;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all sixteen captured values into the new instance in constructor order, so every
        // run sees the same inputs.
        return new ScreenStateInitLambda(this.$cache, this.$scope, this.$haptic, this.$coroutineScope, this.$dateState, this.$weekState, this.$eventsState, this.$selectedDateHeight, this.$draggedItemKeyState, this.$onEventUpdated, this.$onDateSelected, this.$itemsByKeyState, this.$onAutoScroll, this.$selectedKeyState, this.$onDropped, this.$onDragProcessed, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body at once, returning Unit regardless of
        // invokeSuspend's result.
        ScreenStateInitLambda screenStateInitLambda = (ScreenStateInitLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        screenStateInitLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a2.l_2.K(obj);
        DragCache cache = this.$cache;
        // Argument order differs from this class's constructor: scope, haptic and coroutineScope
        // come before cache, which is the fourth argument; the rest follow in field order.
        TimelineDragController timelineDragController = new TimelineDragController(this.$scope, this.$haptic, this.$coroutineScope, cache, this.$dateState, this.$weekState, this.$eventsState, this.$selectedDateHeight, this.$draggedItemKeyState, this.$onEventUpdated, this.$onDateSelected, this.$itemsByKeyState, this.$onAutoScroll, this.$selectedKeyState, this.$onDropped, this.$onDragProcessed);
        // Until the first run, cache.controller keeps whatever it held before; after it, the value
        // is this new controller.
        cache.controller.setValue(timelineDragController);
        return Unit.INSTANCE;
    }
}
