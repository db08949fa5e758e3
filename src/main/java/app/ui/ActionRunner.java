/*
 * Maps an integer kind to one of the task callbacks held by a TaskDetailsAndActions and runs it as
 * a no-argument function that returns Unit, so one class can act as the handler for hiding,
 * deleting or completing a task.
 */
package app.ui;

import app.timeline3.TaskDetailsAndActions;
import app.timeline3.TimelineTaskCallbacks;
import app.timeline3.TimelineTaskViewEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of the task actions held by {@link TaskDetailsAndActions}, selected by {@code kind}.
 */
public final class ActionRunner implements Function0 {
    public final int kind;

    public final TaskDetailsAndActions holder;

    public ActionRunner(TaskDetailsAndActions holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                holder.hideTask.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                holder.deleteTask.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                TaskDetailsAndActions details = this.holder;
                TimelineTaskCallbacks callback = details.completeTask;
                TimelineTaskViewEntity task = details.task;
                // The flag is the negation of getHasCompletedAt: a task with no completion time is
                // passed true, and a task that already has one is passed false.
                boolean archived = !task.getHasCompletedAt();
                callback.invoke(task, archived);
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 and 2 reaches this branch and runs deleteTask, the same as
            // kind 1.
            default: {
                holder.deleteTask.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
