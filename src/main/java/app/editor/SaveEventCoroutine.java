/*
 * Coroutine body that passes its captured FocusManager to u0.h_2.a a single time and returns Unit;
 * it never suspends.
 */
package app.editor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusManager $callback;

    public SaveEventCoroutine(androidx.compose.ui.focus.FocusManager callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance carries over the same FocusManager and binds to the supplied
        // continuation.
        return new SaveEventCoroutine(this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance from the cast scope and continuation, then starts its
        // body with Unit.
        return ((SaveEventCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried by the resume value is thrown before the helper runs.
        ResultKt.throwOnFailure(obj);
        u0.h_2.a(this.$callback);
        return Unit.INSTANCE;
    }
}
