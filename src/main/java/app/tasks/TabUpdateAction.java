/*
 * Sets the captured view model's stateFlow to a dialog state for one task. Variant 0 asks for
 * ShowDeleteTaskDialog, and any other value asks for ShowHideTaskDialog.
 */
package app.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TabUpdateAction implements Function0 {
    public final int variant;
    public final TaskInboxViewModel owner;
    public final InboxTaskViewEntity update;


    public TabUpdateAction(TaskInboxViewModel taskInboxViewModel, InboxTaskViewEntity inboxTaskViewEntity, int i) {
        this.variant = i;
        this.owner = taskInboxViewModel;
        this.update = inboxTaskViewEntity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                MutableStateFlow stateFlow = this.owner.stateFlow;
                Object current;
                // Reads the current value and retries until compareAndSet succeeds. The new state
                // does not depend on the old one, so whatever was there is replaced, and a fresh
                // dialog object is built on each attempt.
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(current, new ShowDeleteTaskDialog(this.update)));
                return Unit.INSTANCE;
            }
            default: {
                MutableStateFlow stateFlow = this.owner.stateFlow;
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(current, new ShowHideTaskDialog(this.update)));
                return Unit.INSTANCE;
            }
        }
    }
}
