/*
 * Coroutine body that hands its captured FocusManager to u0.h_2.a once and completes with Unit
 * without suspending.
 */
package app.editor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DiscardEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusManager $callback;

    public DiscardEventCoroutine(androidx.compose.ui.focus.FocusManager callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured FocusManager into a new instance tied to the given continuation.
        return new DiscardEventCoroutine(this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the arguments to CoroutineScope and Continuation, creates a fresh instance and
        // runs its body with Unit as the resume value.
        return ((DiscardEventCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the helper is not called.
        ResultKt.throwOnFailure(obj);
        u0.h_2.a(this.$callback);
        return Unit.INSTANCE;
    }
}
