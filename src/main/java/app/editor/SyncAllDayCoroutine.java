/*
 * Coroutine body that keeps a Boolean MutableState in step with isAllDay: it may first call
 * u0.h_2.a with the FocusManager, then writes isAllDay into the state, returning Unit without
 * suspending.
 */
package app.editor;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SyncAllDayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $isAllDay;
    public final androidx.compose.ui.focus.FocusManager $callback;
    public final MutableState $stateFlow;
    public final MutableState $timeFlow;

    public SyncAllDayCoroutine(boolean isAllDay, androidx.compose.ui.focus.FocusManager callback, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$isAllDay = isAllDay;
        this.$callback = callback;
        this.$stateFlow = mutableState;
        this.$timeFlow = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncAllDayCoroutine(this.$isAllDay, this.$callback, this.$stateFlow, this.$timeFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncAllDayCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The helper runs only when stateFlow goes from true to false while timeFlow is true; e.g.
        // true, false, true calls it, while isAllDay true skips it. Both states must hold non-null
        // Booleans, or the cast or unboxing throws.
        if (((Boolean) this.$stateFlow.getValue()).booleanValue() && !this.$isAllDay && ((Boolean) this.$timeFlow.getValue()).booleanValue()) {
            u0.h_2.a(this.$callback);
        }
        // Written after the check, which needs the previous value; writing first would make
        // stateFlow equal isAllDay, and the condition could never hold.
        this.$stateFlow.setValue(Boxing.boxBoolean(this.$isAllDay));
        return Unit.INSTANCE;
    }
}
