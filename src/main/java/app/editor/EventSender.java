/*
 * Adapts a callback of three Integers to EditorViewModel.onEvent, building one picker event per
 * call and returning Unit as Function3 requires.
 */
package app.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Date-picker callback taking month, day and year as Integers. Kind 0 sends
 * StartTimeSelectedOnPicker; every other kind sends EndTimeSelectedOnPicker.
 */
public final class EventSender implements Function3 {
    /**
     * Fixed at construction; only 0 is special-cased, and any other value, including negatives,
     * takes the default branch.
     */
    public final int kind;
    public final EditorViewModel viewModel;

    public EventSender(EditorViewModel editorViewModel, int kind) {
        this.kind = kind;
        this.viewModel = editorViewModel;
    }

    @Override
    public final Object invoke(Object month, Object day, Object year) {
        int kind = this.kind;
        // Each argument is unboxed from Integer, so a null or non-Integer argument throws before
        // any event reaches the view model.
        int monthValue = (Integer) month;
        int dayValue = (Integer) day;
        int yearValue = (Integer) year;
        switch (kind) {
            case 0:
                {
                    // The three values pass through unchanged, in month, day, year order, to the
                    // event constructor.
                    StartTimeSelectedOnPicker event = new StartTimeSelectedOnPicker(monthValue, dayValue, yearValue);
                    viewModel.onEvent(event);
                    return Unit.INSTANCE;
                }
            default:
                {
                    EndTimeSelectedOnPicker event = new EndTimeSelectedOnPicker(monthValue, dayValue, yearValue);
                    viewModel.onEvent(event);
                    return Unit.INSTANCE;
                }
        }
    }
}
