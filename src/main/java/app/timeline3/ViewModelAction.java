/*
 * Callback chosen by an integer code that acts on the view model. Code 0 dispatches DayEvent, 1
 * dispatches ChatService and 2 sets loadingState to false, and all three return Unit. Code 3
 * returns loadingState's current value. Code 4 and every other code return selectedDayStore.get().
 */
package app.timeline3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
  public final int hashCodeVal;
  public final TimelineViewModel viewModel;

  public ViewModelAction(TimelineViewModel viewModel, int hashCodeVal) {
    this.hashCodeVal = hashCodeVal;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    switch(this.hashCodeVal) {
      case 0:
        {
          DayEvent dayEvent = DayEvent.INSTANCE;
          this.viewModel.dispatchAction(dayEvent);
          return Unit.INSTANCE;
        }
      case 1:
        {
          ChatService chatEvent = ChatService.INSTANCE;
          this.viewModel.dispatchAction(chatEvent);
          return Unit.INSTANCE;
        }
      case 2:
        {
          TimelineViewModel viewModel = this.viewModel;
          Boolean loading = Boolean.FALSE;
          viewModel.loadingState.setValue(loading);
          return Unit.INSTANCE;
        }
      case 3:
        return this.viewModel.loadingState.getValue();
      case 4:
        // Case 4 and the default branch match, so any code of 4 or above, or below 0, reads the
        // selected day store.
        return this.viewModel.selectedDayStore.get();
      default:
        return this.viewModel.selectedDayStore.get();
    }
  }
}
