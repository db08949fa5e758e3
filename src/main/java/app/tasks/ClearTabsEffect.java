/*
 * A two-argument suspend block that, when run in a coroutine scope, tells the captured
 * TaskInboxViewModel to update its lists once and finishes without suspending.
 */
package app.tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class ClearTabsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskInboxViewModel repository;


    public ClearTabsEffect(TaskInboxViewModel taskInboxViewModel, Continuation continuation) {
        super(2, continuation);
        this.repository = taskInboxViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same view model and the new continuation,
        // so runs never share coroutine state.
        return new ClearTabsEffect(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearTabsEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before updateLists is reached.
        ResultKt.throwOnFailure(obj);
        this.repository.updateLists();
        return Unit.INSTANCE;
    }
}
