/*
 * An action chosen by variant. Variants 0 and 1 both ask the captured view model to update its
 * lists, and any other value dispatches TabKind.RETRY through dispatchAction.
 */
package app.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabRetryAction implements Function0 {
    public final int variant;
    public final TaskInboxViewModel owner;


    public TabRetryAction(TaskInboxViewModel taskInboxViewModel, int i) {
        this.variant = i;
        this.owner = taskInboxViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.owner.updateLists();
                return Unit.INSTANCE;
            case 1:
                this.owner.updateLists();
                return Unit.INSTANCE;
            // Every value besides 0 and 1, such as 2 or -1, lands here.
            default: {
                TabKind kind = TabKind.RETRY;
                this.owner.dispatchAction(kind);
                return Unit.INSTANCE;
            }
        }
    }
}
