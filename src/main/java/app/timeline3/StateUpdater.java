/*
 * Callback that replaces the view model's uiState with a dialog state for the captured day. Code 0
 * sets ShowDeleteTaskDialog, and any other code sets ShowHideTaskDialog.
 */
package app.timeline3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdater implements Function0 {
  public final int mStateUpdater;
  public final TimelineViewModel viewModel;
  public final TimelineTaskViewEntity day;

  public StateUpdater(TimelineViewModel viewModel, TimelineTaskViewEntity day, int stateUpdater) {
    this.mStateUpdater = stateUpdater;
    this.viewModel = viewModel;
    this.day = day;
  }

  @Override
  public final Object invoke() {
    switch(this.mStateUpdater) {
      case 0:
        {
          MutableStateFlow uiState = this.viewModel.uiState;
          Object current;
          // The read and compareAndSet loop retries until no other writer changes the value in
          // between. The new state ignores the old one, so each retry builds a fresh dialog object
          // for the same day.
          do {
            current = uiState.getValue();
          } while(!uiState.compareAndSet(current, new ShowDeleteTaskDialog(this.day)));

          return Unit.INSTANCE;
        }
      default:
        {
          MutableStateFlow uiState = this.viewModel.uiState;
          Object current;
          do {
            current = uiState.getValue();
          } while(!uiState.compareAndSet(current, new ShowHideTaskDialog(this.day)));

          return Unit.INSTANCE;
        }
    }
  }
}
