/*
 * Runs one of a task's actions, chosen by an integer fixed at construction, against the
 * InboxTaskDetailsAndActions it holds, and returns Unit.
 */
package app.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final int variant;
    public final InboxTaskDetailsAndActions controller;


    public ActionCallback(InboxTaskDetailsAndActions taskDetailsAndActions, int i) {
        this.variant = i;
        this.controller = taskDetailsAndActions;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                InboxTaskDetailsAndActions details = this.controller;
                TaskCallbackLambda completeTask = details.completeTask;
                InboxTaskViewEntity task = details.task;
                // Passes the negation of hasCompletedAt, so the call toggles: a task that has a
                // completion time is sent false, and one without is sent true.
                completeTask.invoke(task, Boolean.valueOf(!task.hasCompletedAt()));
                return Unit.INSTANCE;
            }
            case 1:
                this.controller.hideTask.invoke();
                return Unit.INSTANCE;
            case 2:
                this.controller.deleteTask.invoke();
                return Unit.INSTANCE;
            // Every value other than 0, 1 or 2 deletes, exactly as 2 does.
            default:
                this.controller.deleteTask.invoke();
                return Unit.INSTANCE;
        }
    }
}
