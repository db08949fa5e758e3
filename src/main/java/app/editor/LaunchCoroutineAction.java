/*
 * A zero-argument action that, depending on kind, builds one of four jobs bound to the
 * FocusManager target, hands it with scope to Ua.C_2.A, then sets runningFlag to true. Kind 0
 * picks RefreshTasksJob, 1 RefreshReminderJob, 2 RefreshStateJob and any other value
 * RefreshScreenJob. It returns Unit as Function0 requires.
 */
package app.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchCoroutineAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    /**
     * A Compose state that each branch sets to TRUE; nothing in this class sets it back.
     */
    public final androidx.compose.runtime.MutableState runningFlag;
    public final androidx.compose.ui.focus.FocusManager target;

    public LaunchCoroutineAction(CoroutineScope scope, androidx.compose.runtime.MutableState runningFlag, androidx.compose.ui.focus.FocusManager target, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.runningFlag = runningFlag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // The job is built with a null continuation; the scope, the two nulls and 3 go
                    // to Ua.C_2.A unchanged.
                    RefreshTasksJob job = new RefreshTasksJob(target, null);
                    Ua.C_2.A(scope, null, null, job, 3);
                    Boolean running = Boolean.TRUE;
                    // The flag is set only after Ua.C_2.A returns, without waiting on anything the
                    // job does.
                    runningFlag.setValue(running);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    RefreshReminderJob job = new RefreshReminderJob(target, null);
                    Ua.C_2.A(scope, null, null, job, 3);
                    Boolean running = Boolean.TRUE;
                    runningFlag.setValue(running);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    RefreshStateJob job = new RefreshStateJob(target, null);
                    Ua.C_2.A(scope, null, null, job, 3);
                    Boolean running = Boolean.TRUE;
                    runningFlag.setValue(running);
                    return Unit.INSTANCE;
                }
            // Every kind other than 0, 1 or 2 lands here.
            default:
                {
                    RefreshScreenJob job = new RefreshScreenJob(target, null);
                    Ua.C_2.A(scope, null, null, job, 3);
                    Boolean running = Boolean.TRUE;
                    runningFlag.setValue(running);
                    return Unit.INSTANCE;
                }
        }
    }
}
