package app.tasks;

import Ua.CoroutineScope;
import a2.ResultKt;
import k9.Unit;
import o9.Continuation;
import p9.CoroutineSingletons;
import q9.SuspendLambda;
import z9.Function2;

/**
 * Coroutine body that only rethrows a failed resume result and then completes with Unit, without
 * suspending.
 */
public final class NoOpSuspendLambda extends SuspendLambda implements Function2 {

    public NoOpSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 is always passed here, whatever arity the original instance was built with.
        return new NoOpSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoOpSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
