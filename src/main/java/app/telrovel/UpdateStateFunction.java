/*
 * Combines the current InputViewUiState with a LoadState to produce the next input state. invoke
 * makes a fresh instance that holds both values and runs its body at once. The body picks one of
 * four InputViewUiState.copy calls according to the load state type, always passing mask 1027 and
 * the current isAiAvailable value.
 */
package app.telrovel;

import android.net.Uri;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

// Derives the input view state from the current load state.
public final class UpdateStateFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  public final TelroVelViewModel viewModel;

  public UpdateStateFunction(TelroVelViewModel telroVelViewModel, Continuation continuation) {
    super(3, continuation);
    this.viewModel = telroVelViewModel;
  }

  public LoadState loadState;
  public InputViewUiState state;

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    // The input state comes first and the load state second; the continuation is only handed on to
    // the new instance.
    InputViewUiState inputViewUiState = (InputViewUiState) obj;
    LoadState loadState = (LoadState) obj2;
    Continuation continuation = (Continuation) obj3;
    UpdateStateFunction updateStateFunction = new UpdateStateFunction(this.viewModel, continuation);
    updateStateFunction.state = inputViewUiState;
    updateStateFunction.loadState = loadState;
    return updateStateFunction.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    InputViewUiState inputViewUiState = state;
    LoadState loadState = this.loadState;
    TelroVelViewModel viewModel = this.viewModel;
    InputViewUiState inputViewUiState2;
    if (loadState instanceof LoadingScreenState) {
      int length = inputViewUiState.prompt.length();
      Uri selectedImageUri = inputViewUiState.selectedImageUri;
      // On the loading screen, the first computed flag is true when a prompt or an image is
      // present and the second is true when an image is selected. An empty prompt with no image
      // gives false and false, and the prompt "hi" with no image gives true and false.
      inputViewUiState2 = InputViewUiState.copy(inputViewUiState, null, false, length > 0 || selectedImageUri != null, selectedImageUri != null, false, true, false, false, true, (Boolean) viewModel.isAiAvailable.getValue(), null, 1027);
    } else if (loadState instanceof PlannerData) {
      if (((PlannerData) loadState).isLoading) {
        // While PlannerData is loading, every flag is fixed and does not depend on the input.
        inputViewUiState2 = InputViewUiState.copy(inputViewUiState, null, false, true, false, true, false, false, false, false, (Boolean) viewModel.isAiAvailable.getValue(), null, 1027);
      } else {
        boolean isCollapsed = inputViewUiState.isCollapsed;
        // For finished data the first computed flag is !isCollapsed and a later one is
        // isCollapsed, so a collapsed input gives false and true and an expanded one gives true
        // and false.
        inputViewUiState2 = InputViewUiState.copy(inputViewUiState, null, false, !isCollapsed, true, false, false, true, isCollapsed, false, (Boolean) viewModel.isAiAvailable.getValue(), null, 1027);
      }
    } else {
      if (!(loadState instanceof TelroVelError)) {
        throw new NoWhenBranchMatchedException();
      }
      boolean isCollapsed = inputViewUiState.isCollapsed;
      // An error produces exactly the same copy as finished data.
      inputViewUiState2 = InputViewUiState.copy(inputViewUiState, null, false, !isCollapsed, true, false, false, true, isCollapsed, false, (Boolean) viewModel.isAiAvailable.getValue(), null, 1027);
    }
    return inputViewUiState2;
  }
}
