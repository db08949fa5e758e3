/*
 * Zero-argument callback that clears a Compose loading flag and then sends the view model an
 * UpdateRecurringTask. That action carries the captured task, day, title, hours and color, and its
 * answer is always TaskAnswer.Cancel.
 */
package app.timeline3;

import dragdrop.DropType;
import androidx.compose.runtime.MutableState;
import app.model.TaskAnswer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelAction implements Function0 {
  public final TimelineTaskViewEntity day;
  public final MutableState loading;
  public final Float hours;
  public final DropType task;
  public final String title;
  public final Integer color;
  public final TimelineViewModel viewModel;

  public CancelAction(MutableState loading, TimelineViewModel viewModel, DropType task, TimelineTaskViewEntity day, String title, Float hours, Integer color) {
    this.loading = loading;
    this.viewModel = viewModel;
    this.task = task;
    this.day = day;
    this.title = title;
    this.hours = hours;
    this.color = color;
  }

  @Override
  public final Object invoke() {
    // The flag is set to false before the dispatch, so it is cleared even if dispatchAction
    // throws.
    this.loading.setValue(Boolean.FALSE);
    TaskAnswer answer = TaskAnswer.Cancel;
    TimelineViewModel timelineViewModel = this.viewModel;
    // No notes are passed on this path, and the answer is the only value that does not come from
    // the captured fields.
    UpdateRecurringTask updateRecurringTask = new UpdateRecurringTask(this.task, this.day, this.title, this.hours, this.color, answer);
    timelineViewModel.dispatchAction(updateRecurringTask);
    return Unit.INSTANCE;
  }
}
