/*
 * Coroutine body that, when the symbolState value is non-null, turns it into an IconUpdated event
 * for the EditorViewModel and then removes "symbolKey" from the SavedStateHandle. It finishes
 * without suspending and returns Unit; a null value does nothing.
 */
package app.editor;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.SavedStateHandle;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConsumeSymbolCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState symbolState;
    public final EditorViewModel viewModel;
    public final SavedStateHandle owner;

    public ConsumeSymbolCoroutine(MutableState mutableState, EditorViewModel editorViewModel, SavedStateHandle savedStateHandle, Continuation continuation) {
        super(2, continuation);
        this.symbolState = mutableState;
        this.viewModel = editorViewModel;
        this.owner = savedStateHandle;
    }

    /**
     * Builds a fresh instance with the same captured state, bound to the given continuation, so
     * each launch runs with its own state.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConsumeSymbolCoroutine(this.symbolState, this.viewModel, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsumeSymbolCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        List split$default;
        // Rethrows if the resume value is a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        String str = (String) this.symbolState.getValue();
        if (str != null) {
            // the stored value holds two parts separated by ':'
            split$default = Qa.q_2.F0(str, new String[]{":"}, 0, 6);
            // Entry 0 and entry 1 become the two IconUpdated arguments; a list shorter than two
            // makes get(1) throw IndexOutOfBoundsException before any event is sent.
            this.viewModel.onEvent(new IconUpdated((String) split$default.get(0), (String) split$default.get(1)));
            // drop the consumed key from the saved state
            SavedStateHandle savedStateHandle = this.owner;
            savedStateHandle.remove("symbolKey");
        }
        return Unit.INSTANCE;
    }
}
