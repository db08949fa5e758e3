/*
 * A two-argument callback that re-runs AppHelpers.renderTaskScreen with the composer it receives.
 * It passes along the modifier, view model, filter, state, data store, callbacks and default mask
 * captured at construction.
 */
package app.tasks;

import app.data.TaskDataStore;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabListContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final TaskInboxViewModel owner;
    public final W.f_2 filter;
    public final androidx.compose.runtime.MutableState stateHolder;
    public final TaskDataStore holder;
    public final Function1 onReload;
    public final Function0 fallback;
    /**
     * changed and defaults are int masks fixed at construction and reused on every invocation.
     */
    public final int changed;
    public final int defaults;


    public TabListContent(androidx.compose.ui.Modifier modifier, TaskInboxViewModel taskInboxViewModel, W.f_2 filter, androidx.compose.runtime.MutableState stateHolder, TaskDataStore holder, Function1 function1, Function0 function0, int i, int i2) {
        this.modifier = modifier;
        this.owner = taskInboxViewModel;
        this.filter = filter;
        this.stateHolder = stateHolder;
        this.holder = holder;
        this.onReload = function1;
        this.fallback = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is forced on before d0.b_2.updateChangedFlags, so a captured changed of 6 becomes
        // 7. defaults goes through untouched.
        int updatedChanged = d0.b_2.updateChangedFlags(this.changed | 1);
        W.f_2 filter = this.filter;
        androidx.compose.runtime.MutableState stateHolder = this.stateHolder;
        TaskDataStore holder = this.holder;
        Function0 fallback = this.fallback;
        int defaults = this.defaults;
        AppHelpers.renderTaskScreen(this.modifier, this.owner, filter, stateHolder, holder, this.onReload, fallback, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
