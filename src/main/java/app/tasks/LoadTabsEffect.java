/*
 * A two-argument suspend block that captures a TaskDataStore, haptic feedback, a drag
 * MutableState, a TabSource and six callbacks. When run, it bundles all of them into one
 * DragCallbacks and publishes that as the data store's stateFlow value, without suspending. create
 * copies all ten captured values into a new instance, so each launch works from the same inputs.
 */
package app.tasks;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.data.TaskDataStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LoadTabsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.hapticfeedback.HapticFeedback haptic;
    public final androidx.compose.runtime.MutableState dragState;
    public final Function3 onDrop;
    public final Function1 onTap;
    public final Function1 onPress;
    public final TabSource tabSource;
    public final Function2 onDrag;
    public final TaskDataStore dataStore;
    public final Function0 onStart;
    public final Function0 onEnd;

    public LoadTabsEffect(TaskDataStore dataStore, androidx.compose.ui.hapticfeedback.HapticFeedback haptic, androidx.compose.runtime.MutableState dragState, TabSource tabSource, Function2 onDrag, Function0 onStart, Function0 onEnd, Function3 onDrop, Function1 onTap, Function1 onPress, Continuation continuation) {
        super(2, continuation);
        this.dataStore = dataStore;
        this.haptic = haptic;
        this.dragState = dragState;
        this.tabSource = tabSource;
        this.onDrag = onDrag;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onDrop = onDrop;
        this.onTap = onTap;
        this.onPress = onPress;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadTabsEffect(this.dataStore, this.haptic, this.dragState, this.tabSource, this.onDrag, this.onStart, this.onEnd, this.onDrop, this.onTap, this.onPress, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy through create and starts it with Unit, which leaves
        // this instance's own state untouched.
        return ((LoadTabsEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before anything is published.
        ResultKt.throwOnFailure(obj);
        // The argument order differs from this class's constructor: dataStore is fourth here but
        // first there. The trailing 1 is passed as is.
        DragCallbacks dragCallbacks = new DragCallbacks(this.haptic, this.dragState, this.tabSource, this.dataStore, this.onDrag, this.onStart, this.onEnd, this.onDrop, this.onTap, this.onPress, 1);
        // Replaces the flow's current value. Because a StateFlow keeps only its latest value, runs
        // that follow each other quickly can overwrite one another before collectors see the
        // earlier bundle.
        this.dataStore.stateFlow.setValue(dragCallbacks);
        return Unit.INSTANCE;
    }
}
