/*
 * A two-argument suspend lambda that, when run, writes the DeleteTask it was given into a Compose
 * MutableState. invoke builds a fresh instance through create, which captures the argument in
 * value, then runs that instance's body at once with Unit. The body never suspends and returns
 * Unit.
 */
package app.injection;

import com.obvanex.MainActivity;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateValueSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final androidx.compose.runtime.MutableState state;

    public StateValueSetter(androidx.compose.runtime.MutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateValueSetter stateValueSetter = new StateValueSetter(this.state, continuation);
        stateValueSetter.value = obj;
        return stateValueSetter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to DeleteTask here, so any other type fails with
        // ClassCastException before the state is touched.
        StateValueSetter create = (StateValueSetter) create((DeleteTask) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so a failed start never writes the
        // state.
        ResultKt.throwOnFailure(obj);
        DeleteTask deleteTask = (DeleteTask) this.value;
        int i = MainActivity.DEFAULT_VALUE;
        this.state.setValue(deleteTask);
        return Unit.INSTANCE;
    }
}
