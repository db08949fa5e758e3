/*
 * A suspend block of arity two that, when run, hands its incoming result to a2.l_2.K and then
 * passes its FocusManager target to u0.h_2.a, finishing in one step with Unit.
 */
package app.editor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusManager target;

    public RefreshSyncJob(androidx.compose.ui.focus.FocusManager target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // Builds a fresh instance bound to the same target and the given continuation; the first
        // argument is not kept.
        return new RefreshSyncJob(target, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the new instance's body at once with Unit and returns Unit, discarding whatever
        // invokeSuspend returns.
        RefreshSyncJob job = (RefreshSyncJob) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons $result = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The result is handed over before the target is used; the body has no suspension point
        // and always ends with Unit.
        a2.l_2.K(result);
        u0.h_2.a(target);
        return Unit.INSTANCE;
    }
}
