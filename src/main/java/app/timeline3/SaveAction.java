/*
 * Callback for the accept path of a recurring-task move. It holds eight values captured at
 * creation and, when invoked, hands them to the view model as a single action.
 */
package app.timeline3;

import dragdrop.DropType;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears loading, then dispatches MoveRecurringTask with the captured title, notes, color and
 * hours, passing true (accepted) for the final flag.
 */
public final class SaveAction implements Function0 {
  public final String title;
  public final String notes;
  public final TimelineTaskViewEntity day;
  public final Integer color;
  public final MutableState loading;
  public final DropType task;
  public final Float hours;
  public final TimelineViewModel viewModel;

  public SaveAction(MutableState loading, TimelineViewModel viewModel, DropType task, TimelineTaskViewEntity day, String title, String notes, Integer color, Float hours) {
    this.loading = loading;
    this.viewModel = viewModel;
    this.task = task;
    this.day = day;
    this.title = title;
    this.notes = notes;
    this.color = color;
    this.hours = hours;
  }

  @Override
  public final Object invoke() {
    // The loading flag is lowered before the dispatch, so it ends up false even if dispatchAction
    // throws.
    this.loading.setValue(Boolean.FALSE);
    TimelineViewModel timelineViewModel = this.viewModel;
    // The argument order differs from the constructor: task, day, title, notes, color, hours and
    // then the flag. Title and notes are both String, so swapping them would still compile but
    // would save them in each other's place.
    MoveRecurringTask moveRecurringTask = new MoveRecurringTask(this.task, this.day, this.title, this.notes, this.color, this.hours, true);
    timelineViewModel.dispatchAction(moveRecurringTask);
    return Unit.INSTANCE;
  }
}
