/*
 * Runs one of six click actions, chosen by kind, over five untyped slots whose meaning depends on
 * which constructor filled them. Kinds 0, 1, 2 and 5 each have their own constructor; kinds 3 and
 * 4 come from the six-argument constructor, which takes the kind explicitly. invoke casts each
 * slot back to the type its branch expects, so a slot layout that does not match the kind fails
 * with ClassCastException. Most branches write Boolean.TRUE into ChatSettings holders or launch
 * coroutine jobs, while kind 1 returns a value built from a formatted string.
 */
package app.assistant;

import app.editor.EditTask;
import app.editor.EditorScreenState;
import app.editor.RefreshCalendarJob;
import app.editor.RefreshSyncJob;
import app.navigation.EditorMode;
import app.navigation.EditorScreenBundle;
import app.navigation.NavigationHandler;
import app.tasks.NoOpSuspendLambda;
import app.tasks.TaskDetailsAndActions;
import app.text.FormattedResult;
import app.text.TextConfig;
import app.text.TextFormatter;
import app.tracking.DropSource;
import app.ui4.TextRenderer;
import billing.ProductDetails;
import coroutines.ContextBuilders;
import coroutines.CoroutineScope;
import editing.SaveTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import runtime.ChatSettings;
import runtime.ComposerKt;
import runtime.LongState;
import schedule.Day;
import store.product.StoreProducts;
import textinput.TextFieldState;

import java.util.List;
import java.util.Locale;

public final class ActionRunnable implements Function0 {

    /**
     * Selects the branch in invoke; any value other than 0 to 4 runs the copy-to-editor branch,
     * which reads the slot layout of the kind-5 constructor.
     */
    public final int kind;
    /**
     * slot0 holds a ChatSettings in every constructor except the kind-5 one, where it holds the
     * TaskDetailsAndActions.
     */
    public final Object slot0;
    public final Object slot1;
    public final Object slot2;
    public final Object slot3;

    public final Object slot4;

    /**
     * Kind 1: slot0 is the state holding the text field, and slots 1 to 4 are the renderer,
     * formatter, config and locale used to turn its text into a display string.
     */
    public ActionRunnable(TextRenderer textRenderer, TextFormatter textFormatter, TextConfig textConfig, Locale locale, ChatSettings chatSettings) {
        this.kind = 1;
        this.slot1 = textRenderer;
        this.slot2 = textFormatter;
        this.slot3 = textConfig;
        this.slot4 = locale;
        this.slot0 = chatSettings;
    }

    /**
     * Kind 2: slot1 is the editor state, slot2 the scope the calendar job is launched in, slot3
     * the navigation handler and slot4 the SaveTask; slot0 is set to TRUE once the job has been
     * launched.
     */
    public ActionRunnable(EditorScreenState editorState, CoroutineScope coroutineScope, ChatSettings chatSettings, NavigationHandler navigationHandler, SaveTask saveTask) {
        this.kind = 2;
        this.slot1 = editorState;
        this.slot2 = coroutineScope;
        this.slot0 = chatSettings;
        this.slot3 = navigationHandler;
        this.slot4 = saveTask;
    }

    /**
     * Kind 0: the three state holders supply the list, string and Boolean for the AiFeedback,
     * which goes to onSubmit before onDismiss runs.
     */
    public ActionRunnable(ChatSettings itemsState, ChatSettings textState, ChatSettings flagState, Function1 onSubmit, Function0 onDismiss) {
        this.kind = 0;
        this.slot0 = itemsState;
        this.slot1 = textState;
        this.slot2 = flagState;
        this.slot3 = onSubmit;
        this.slot4 = onDismiss;

    }

    /**
     * Used for kinds 3 and 4, which read firstValue and secondValue from slots 2 and 3 and
     * lastValue from slot4; for kind 3 these are the scope, the editor state and the SaveTask, for
     * kind 4 the SaveTask, the Day and the LongState.
     */
    public ActionRunnable(Object firstValue, Object secondValue, ChatSettings firstState, ChatSettings secondState, Object lastValue, int kind) {
        this.kind = kind;
        this.slot2 = firstValue;
        this.slot3 = secondValue;
        this.slot0 = firstState;
        this.slot1 = secondState;
        this.slot4 = lastValue;

    }

    /**
     * Kind 5: opens a copy of the task in the editor through onOpenEditor, with text as the
     * bundle's string, then launches a job in coroutineScope and runs onDone.
     */
    public ActionRunnable(Function1 onOpenEditor, TaskDetailsAndActions taskDetailsAndActions, String text, CoroutineScope coroutineScope, Function0 onDone) {
        this.kind = 5;
        this.slot3 = onOpenEditor;
        this.slot0 = taskDetailsAndActions;
        this.slot1 = text;
        this.slot2 = coroutineScope;
        this.slot4 = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The first AiFeedback argument is always false here; the three values are read
                // from their holders at click time, not when this object was built.
                AiFeedback aiFeedback = new AiFeedback(false, (List) ((ChatSettings) this.slot0).getValue(), (String) ((ChatSettings) this.slot1).getValue(), (Boolean) ((ChatSettings) this.slot2).getValue());
                ((Function1) this.slot3).invoke(aiFeedback);
                ((Function0) this.slot4).invoke();
                return Unit.INSTANCE;
            case 1:
                String str;
                // Empty text returns the wrapped empty string without calling the formatter or
                // renderer. Otherwise the text is formatted with the config's language tag and the
                // locale, and the result is rendered with the same locale; for example, text "abc"
                // calls format("abc", language, locale) and then render on its result.
                if (((TextFieldState) ((ChatSettings) this.slot0).getValue()).value.text.length() <= 0) {
                    str = "";
                } else {
                    String commandPattern2 = ((TextFieldState) ((ChatSettings) this.slot0).getValue()).value.text;
                    TextConfig textConfig = (TextConfig) this.slot3;
                    TextFormatter formatter = (TextFormatter) this.slot2;
                    String languageTag = textConfig.language;
                    Locale locale = (Locale) this.slot4;

                    FormattedResult formattedTask = formatter.format(commandPattern2, languageTag, locale);
                    TextRenderer renderer = (TextRenderer) this.slot1;
                    str = renderer.render(formattedTask, locale);
                }
                return ComposerKt.stringValue(str);
            case 2:
                // The editor state is cast to EditTask to read its task. A non-recurring task only
                // calls the navigation handler with "recurring" and leaves slot0 unchanged, while
                // a recurring one launches the calendar refresh and then sets slot0 to TRUE.
                if (!((EditTask) (EditorScreenState) this.slot1).task.recurring) {
                    ProductDetails productDetails = StoreProducts.PRODUCT;
                    ((NavigationHandler) this.slot3).invoke("recurring");
                } else {
                    RefreshCalendarJob refreshCalendarJob = new RefreshCalendarJob((SaveTask) this.slot4, null);
                    ContextBuilders.launch((CoroutineScope) this.slot2, null, null, refreshCalendarJob, 3);
                    Boolean bl = Boolean.TRUE;
                    ((ChatSettings) this.slot0).setValue(bl);
                }
                return Unit.INSTANCE;
            case 3:
                // The sync job is launched before any flag is set, for all-day and other tasks
                // alike; allDay only decides which of the two holders becomes TRUE.
                RefreshSyncJob refreshSyncJob = new RefreshSyncJob((SaveTask) this.slot4, null);
                ContextBuilders.launch((CoroutineScope) this.slot2, null, null, refreshSyncJob, 3);
                if (((EditTask) (EditorScreenState) this.slot3).task.allDay) {
                    Boolean bl = Boolean.TRUE;
                    ((ChatSettings) this.slot0).setValue(bl);
                } else {
                    Boolean bl = Boolean.TRUE;
                    ((ChatSettings) this.slot1).setValue(bl);
                }
                return Unit.INSTANCE;
            case 4:
                // Saves first, then sets slot1 to TRUE, records the current time from the Day's
                // clock in the LongState, and finally sets slot0 to TRUE with the same Boolean.
                SaveTask.save((SaveTask) this.slot2);
                Boolean bl = Boolean.TRUE;
                ((ChatSettings) this.slot1).setValue(bl);
                long instant = ((Day) this.slot3).clock.currentMillis();
                ((LongState) this.slot4).setValue(instant);
                ((ChatSettings) this.slot0).setValue(bl);
                return Unit.INSTANCE;
            default:
                // The bundle carries the task id with COPY mode and COPY_EDITOR source; the
                // remaining arguments are passed as literal values.
                EditorScreenBundle editorScreenBundle = new EditorScreenBundle(((TaskDetailsAndActions) this.slot0).task.id, EditorMode.COPY, DropSource.COPY_EDITOR, (String) this.slot1, false, false, null, null, 240);
                ((Function1) this.slot3).invoke(editorScreenBundle);
                // The no-op job is launched after the editor callback and before onDone, so onDone
                // always runs last.
                NoOpSuspendLambda noOpSuspendLambda = new NoOpSuspendLambda(2, null);
                ContextBuilders.launch((CoroutineScope) this.slot2, null, null, noOpSuspendLambda, 3);
                ((Function0) this.slot4).invoke();
                return Unit.INSTANCE;
        }
    }
}
