/*
 * Re-runs one of three screen composables with the arguments captured at construction. Kind 0
 * calls TaskFlow.showTaskFlow, kind 1 calls ScreenRoutes.EditTaskScreen, and any other kind calls
 * CollectLayout.Layout. Each constructor fixes its kind and spreads its nine arguments over the
 * shared untyped fields, and invoke casts them back from the same positions. The stored flags are
 * passed with bit 0 set through ComposerKt.changedFlags, and the changed argument of invoke is not
 * read.
 */
package app.assistant;

import api.response.TaskListResponse;
import api.response.TaskResponse;
import app.text.TextFormatter;
import app.ui.compose.ComposeEditState;
import app.ui4.ScreenColors;
import app.ui4.ScreenRoutes;
import app.ui4.ScreenShape;
import app.ui4.ScreenTypography;
import collect.CollectActions;
import collect.CollectLayout;
import collect.CollectOptions;
import collect.CollectState;
import events.EndTimeCleared;
import flow.TaskFlow;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import lambdas.ComposableFunction;
import picker.CustomColorSelected;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;
import app.model.Task;
import androidx.compose.ui.Modifier;

public final class ScreenLambda implements Function2 {

    /**
     * Set only by the constructors: 2 for the layout constructor, 1 for the edit-screen one and 0
     * for the task-flow one.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * third and fourth hold Function1 callbacks for kinds 0 and 1, and ComposableFunction and
     * Function3 content for kind 2; invoke casts them according to kind.
     */
    public final Function third;
    public final Function fourth;
    public final Object fifth;
    public final Object sixth;

    public final Object seventh;

    public final Object eighth;
    public final Object ninth;
    public final int flags;

    /**
     * Kind 2 stores endTimeCleared and collectActions in fifth and sixth and trailingContent in
     * ninth, matching the positions in which Layout receives them.
     */
    public ScreenLambda(Modifier modifier, CollectState collectState, EndTimeCleared endTimeCleared, CollectActions collectActions, ComposableFunction leadingContent, Function3 content, CollectOptions collectOptions, Function4 overlay, ComposableFunction trailingContent, int flags) {
        this.kind = 2;
        this.first = modifier;
        this.second = collectState;
        this.fifth = endTimeCleared;
        this.sixth = collectActions;
        this.third = leadingContent;
        this.fourth = content;
        this.seventh = collectOptions;
        this.eighth = overlay;
        this.ninth = trailingContent;
        this.flags = flags;
    }


    public ScreenLambda(ComposeEditState composeEditState, Long selectedTime, Function1 onTimeChange, Function1 onDateChange, TextFormatter textFormatter, CustomColorSelected customColorSelected, ScreenColors screenColors, ScreenShape screenShape, ScreenTypography screenTypography, int flags) {
        this.kind = 1;
        this.first = composeEditState;
        this.second = selectedTime;
        this.third = onTimeChange;
        this.fourth = onDateChange;
        this.fifth = textFormatter;
        this.sixth = customColorSelected;
        this.seventh = screenColors;
        this.eighth = screenShape;
        this.ninth = screenTypography;
        this.flags = flags;

    }


    /**
     * Kind 0 does not store its arguments in order: otherTask goes to second and the two responses
     * go to fifth and sixth. invoke reads them back so that showTaskFlow gets task, taskResponse,
     * taskListResponse and otherTask in that order.
     */
    public ScreenLambda(Task task, TaskResponse taskResponse, TaskListResponse taskListResponse, Task otherTask, Function1 onFirst, Function1 onSecond, Function1 onThird, Function1 onFourth, Function1 onFifth, int flags) {
        this.kind = 0;
        this.first = task;
        this.fifth = taskResponse;
        this.sixth = taskListResponse;
        this.second = otherTask;
        this.third = onFirst;
        this.fourth = onSecond;
        this.seventh = onThird;
        this.eighth = onFourth;
        this.ninth = onFifth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // Every kind calls changedFlags on flags | 1 before its call; the three branches differ
        // only in their target and casts.
        switch (this.kind) {
            case 0:
                int changedFlags = ComposerKt.changedFlags(flags | 1);
                TaskFlow.showTaskFlow((Task) first, (TaskResponse) fifth, (TaskListResponse) sixth, (Task) second, (Function1) this.third, (Function1) this.fourth, (Function1) seventh, (Function1) eighth, (Function1) ninth, composer2, changedFlags);
                return Unit.INSTANCE;
            case 1:
                int changedFlags2 = ComposerKt.changedFlags(flags | 1);
                ScreenRoutes.EditTaskScreen((ComposeEditState) first, (Long) second, (Function1) this.third, (Function1) this.fourth, (TextFormatter) fifth, (CustomColorSelected) sixth, (ScreenColors) seventh, (ScreenShape) eighth, (ScreenTypography) ninth, composer2, changedFlags2);
                return Unit.INSTANCE;
            // Reached by kind 2, the only other value the constructors set.
            default:
                int changedFlags3 = ComposerKt.changedFlags(flags | 1);
                ComposableFunction leadingContent = (ComposableFunction) this.third;
                ComposableFunction trailingContent = (ComposableFunction) ninth;
                CollectLayout.Layout((Modifier) first, (CollectState) second, (EndTimeCleared) fifth, (CollectActions) sixth, leadingContent, (Function3) this.fourth, (CollectOptions) seventh, (Function4) eighth, trailingContent, composer2, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
