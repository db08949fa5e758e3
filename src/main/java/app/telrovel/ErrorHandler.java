/*
 * Handles the end of a planner flow for the view model. Kind 0 runs on an error and replaces a
 * planner state that shows data with a TelroVelError. Kind 1 also runs on normal completion, where
 * it updates both the planner state and the input state, and when AI is unavailable it calls
 * clearState instead. invoke makes a fresh instance for each call and runs its body at once, so
 * only the view model is shared between calls.
 */
package app.telrovel;

import api.response.ApiFailure;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

// Kind 0 reports flow errors; kind 1 also handles normal completion of the flow.
public final class ErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  public Throwable cause;
  public final int kind;

  public ErrorHandler(TelroVelViewModel telroVelViewModel, Continuation continuation, int i) {
    super(3, continuation);
    this.kind = i;
    this.owner = telroVelViewModel;
  }

  public final TelroVelViewModel owner;

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    // The first argument is ignored. The Throwable is stored on the new instance, invokeSuspend
    // runs synchronously, and Unit is returned whatever the body does.
    Throwable th = (Throwable) obj2;
    Continuation continuation = (Continuation) obj3;
    switch (this.kind) {
        case 0: {
            ErrorHandler errorHandler = new ErrorHandler(owner, continuation, 0);
            errorHandler.cause = th;
            Unit unit = Unit.INSTANCE;
            errorHandler.invokeSuspend(unit);
            return unit;
        }
        default: {
            ErrorHandler errorHandler = new ErrorHandler(owner, continuation, 1);
            errorHandler.cause = th;
            Unit unit = Unit.INSTANCE;
            errorHandler.invokeSuspend(unit);
            return unit;
        }
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ApiFailure failure = null;
    Unit unit = Unit.INSTANCE;
    TelroVelViewModel viewModel = this.owner;
    switch (this.kind) {
        case 0: {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the resumed value carries a failure; the body has no suspension points.
            ResultKt.throwOnFailure(obj);
            Throwable th = this.cause;
            // Cancellation is not reported. An error only replaces a state that currently holds
            // PlannerData, so the loading screen and an existing error are left as they are.
            if (!(th instanceof CancellationException) && viewModel.plannerState.getValue() instanceof PlannerData) {
                if (th instanceof ApiFailure) {
                    failure = (ApiFailure) th;
                }
                // An error that is not an ApiFailure is converted by io.sentry.config.a.z, so a
                // TelroVelError always holds an ApiFailure.
                if (failure == null) {
                    int stableFlags = ApiFailure.stableFlags;
                    failure = io.sentry.config.a.z(th);
                }
                MutableStateFlow stateFlow;
                Object value;
                // Retries compareAndSet until no other writer has changed plannerState between the
                // read and the write.
                do {
                    stateFlow = viewModel.plannerState;
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, new TelroVelError(failure)));
            }
            return unit;
        }
        default: {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            Throwable th = this.cause;
            // When AI is unavailable, clearState runs for both normal completion and errors, and
            // nothing below runs.
            if (!(Boolean) viewModel.isAiAvailable.getValue()) {
                viewModel.clearState();
            } else {
                MutableStateFlow stateFlow = viewModel.plannerState;
                // A null cause means the flow completed normally.
                if (th == null) {
                    Object value;
                    LoadState state;
                    do {
                        value = stateFlow.getValue();
                        state = (LoadState) value;
                        // Only PlannerData is copied, with mask 62 and two null arguments. Any
                        // other state is written back as it was read, so the loop still ends.
                        if (state instanceof PlannerData) {
                            state = PlannerData.copy((PlannerData) state, null, null, 62);
                        }
                    } while (!stateFlow.compareAndSet(value, state));
                    MutableStateFlow inputFlow;
                    Object inputValue;
                    do {
                        // The input state is then copied with mask 1919, also through a
                        // compareAndSet loop so that a concurrent write is not lost.
                        inputFlow = viewModel.uriState;
                    } while (!inputFlow.compareAndSet(inputValue = inputFlow.getValue(),
                            InputViewUiState.copy((InputViewUiState) inputValue, null, false, false, false, false, false, false, true, false,
                            false, null, 1919)));
                } else if (!(th instanceof CancellationException) && stateFlow.getValue() instanceof PlannerData) {
                    // An error reported after normal collection is handled exactly as in kind 0.
                    if (th instanceof ApiFailure) {
                        failure = (ApiFailure) th;
                    }
                    if (failure == null) {
                        int stableFlags = ApiFailure.stableFlags;
                        failure = io.sentry.config.a.z(th);
                    }
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, new TelroVelError(failure)));
                }
            }
            return unit;
        }
    }
  }
}
