/*
 * One-shot coroutine that takes an auth token from saved state and passes it to the session
 * manager's events, wrapped as AuthToken. It then removes the token, so a repeated run does not
 * deliver it again.
 */
package app.home;

import app.auth.AuthToken;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.LinkedHashMap;

public final class TokenConsumer extends SuspendLambda implements Function2<Object, Object, Object> {

    public final androidx.lifecycle.O_2 savedState;
    public final PlannerViewModel viewModel;

    public TokenConsumer(androidx.lifecycle.O_2 savedState, PlannerViewModel plannerViewModel, Continuation continuation) {
        super(2, continuation);
        this.savedState = savedState;
        this.viewModel = plannerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TokenConsumer(this.savedState, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TokenConsumer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a2.l_2.K(obj);
        androidx.lifecycle.O_2 savedState = this.savedState;
        // Reads the value stored under the key token. When nothing is stored, the coroutine ends
        // without effect.
        String authToken = (String) savedState.a("token");
        if (authToken != null) {
            // The token is handed on before it is removed, so the value delivered is the one just
            // read.
            this.viewModel.sessionManager.events.g(new AuthToken(authToken));
            // Drop the consumed token from every key map
            D3.f_2 keys = savedState.b;
            ((LinkedHashMap) keys.n).remove("token");
            ((LinkedHashMap) keys.p).remove("token");
            ((LinkedHashMap) keys.q).remove("token");
            // Removing the key from a as well leaves no copy, so a later run of this coroutine
            // reads null and sends nothing.
            savedState.a.remove("token");
        }
        return Unit.INSTANCE;
    }
}
