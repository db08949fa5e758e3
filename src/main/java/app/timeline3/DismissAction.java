/*
 * Dismiss callback chosen by an integer code. Every branch first sets the captured Compose state
 * to false and then dispatches one singleton event to the view model. Codes 0 and 1 send
 * PickerDismissed, code 2 sends SortEvent, and any other value sends DeleteSubtask.
 */
package app.timeline3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
  public final TimelineViewModel viewModel;
  public final MutableState state;
  public final int hashCodeVal;

  public DismissAction(MutableState state, TimelineViewModel viewModel, int hashCodeVal) {
    this.hashCodeVal = hashCodeVal;
    this.state = state;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    // Cases 0 and 1 run the same steps. A new code outside 0 to 2 lands in the DeleteSubtask
    // branch instead of failing.
    switch(this.hashCodeVal) {
      case 0:
        {
          Boolean showPicker = Boolean.FALSE;
          // The state is lowered before the dispatch, so the dialog stays hidden whatever the
          // dispatched event does next.
          this.state.setValue(showPicker);
          PickerDismissed pickerDismissed = PickerDismissed.INSTANCE;
          this.viewModel.dispatchAction(pickerDismissed);
          return Unit.INSTANCE;
        }
      case 1:
        {
          Boolean showPicker = Boolean.FALSE;
          this.state.setValue(showPicker);
          PickerDismissed pickerDismissed = PickerDismissed.INSTANCE;
          this.viewModel.dispatchAction(pickerDismissed);
          return Unit.INSTANCE;
        }
      case 2:
        {
          Boolean showDeleteConfirmation = Boolean.FALSE;
          this.state.setValue(showDeleteConfirmation);
          SortEvent sortEvent = SortEvent.INSTANCE;
          this.viewModel.dispatchAction(sortEvent);
          return Unit.INSTANCE;
        }
      default:
        {
          Boolean showDeleteConfirmation = Boolean.FALSE;
          this.state.setValue(showDeleteConfirmation);
          DeleteSubtask deleteSubtask = DeleteSubtask.INSTANCE;
          this.viewModel.dispatchAction(deleteSubtask);
          return Unit.INSTANCE;
        }
    }
  }
}
