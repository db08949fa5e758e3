/*
 * One-shot coroutine that copies the indicator flag from the TimelineState held in one state into
 * another state holder.
 */
package app.home;

import app.task.TimelineState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final androidx.compose.runtime.MutableState sourceState;
    public final androidx.compose.runtime.MutableState targetState;

    public HomeStateCollector(androidx.compose.runtime.MutableState sourceState, androidx.compose.runtime.MutableState targetState, Continuation continuation) {
        super(2, continuation);
        this.sourceState = sourceState;
        this.targetState = targetState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeStateCollector(this.sourceState, this.targetState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke makes a fresh instance bound to the given continuation and runs its body at once
        // with Unit.
        return ((HomeStateCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a2.l_2.K(obj);
        // The value is read once, when the coroutine runs. Later changes to the source are not
        // followed unless the coroutine is started again.
        Boolean indicator = ((TimelineState) this.sourceState.getValue()).indicator;
        // A null indicator is copied as null. The body never suspends.
        this.targetState.setValue(indicator);
        return Unit.INSTANCE;
    }
}
