/*
 * Suspend block that applies the current UiEvent to one boolean flag state. Each On/Off event pair
 * sets its flag to true or false. EndEditing, EditableOn and EvilState3On only ever set their
 * flags to true, and nothing here clears them. NoOp changes nothing, and any other value reaches
 * the throw. The block never suspends and completes with Unit.
 */
package app.timeline3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StateFlagUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $editableState;
    public final MutableState $endEditingState;
    public final MutableState $isEventReadyState;
    public final MutableState $isEvilState;
    public final MutableState $isEvilState2;
    public final MutableState $isEvilState3;
    public final MutableState $isTypingState;
    /**
     * Read once per run; its value decides which single flag, if any, is written.
     */
    public final MutableState $uiState;

    public StateFlagUpdateLambda(MutableState isEvilState, MutableState isEvilState2, MutableState endEditingState, MutableState isTypingState, MutableState isEventReadyState, MutableState editableState, MutableState isEvilState3, MutableState uiState, Continuation continuation) {
        super(2, continuation);
        this.$isEvilState = isEvilState;
        this.$isEvilState2 = isEvilState2;
        this.$endEditingState = endEditingState;
        this.$isTypingState = isTypingState;
        this.$isEventReadyState = isEventReadyState;
        this.$editableState = editableState;
        this.$isEvilState3 = isEvilState3;
        this.$uiState = uiState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState uiState = this.$uiState;
        MutableState isEventReadyState = this.$isEventReadyState;
        MutableState editableState = this.$editableState;
        // The eight holders are passed back in constructor order, so a new instance writes to the
        // same states.
        return new StateFlagUpdateLambda(this.$isEvilState, this.$isEvilState2, this.$endEditingState, this.$isTypingState, isEventReadyState, editableState, this.$isEvilState3, uiState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh instance and returns Unit whatever invokeSuspend
        // yields.
        StateFlagUpdateLambda stateFlagUpdateLambda = (StateFlagUpdateLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateFlagUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a2.l_2.K(obj);
        // Only one branch runs per event, so each run writes at most one flag. Example: TypingOff
        // sets isTypingState to false and leaves all the others as they were.
        UiEvent uiEvent = (UiEvent) this.$uiState.getValue();
        if (uiEvent instanceof EvilStateOn) {
            this.$isEvilState.setValue(Boolean.TRUE);
        } else if (uiEvent instanceof EvilStateOff) {
            this.$isEvilState.setValue(Boolean.FALSE);
        } else if (uiEvent instanceof EvilState2On) {
            this.$isEvilState2.setValue(Boolean.TRUE);
        } else if (uiEvent instanceof EvilState2Off) {
            this.$isEvilState2.setValue(Boolean.FALSE);
        } else if (uiEvent instanceof EndEditing) {
            this.$endEditingState.setValue(Boolean.TRUE);
        } else if (uiEvent instanceof TypingOn) {
            this.$isTypingState.setValue(Boolean.TRUE);
        } else if (uiEvent instanceof TypingOff) {
            this.$isTypingState.setValue(Boolean.FALSE);
        } else if (uiEvent instanceof EventReadyOn) {
            this.$isEventReadyState.setValue(Boolean.TRUE);
        } else if (uiEvent instanceof EventReadyOff) {
            this.$isEventReadyState.setValue(Boolean.FALSE);
        } else if (uiEvent instanceof EditableOn) {
            this.$editableState.setValue(Boolean.TRUE);
        } else if (uiEvent instanceof EvilState3On) {
            this.$isEvilState3.setValue(Boolean.TRUE);
        } else if (!(uiEvent instanceof NoOp)) {
            throw new L4.b_2();
        }
        return Unit.INSTANCE;
    }
}
