package app.timeline3;

/** A task row of a day's timeline. */
public final class TimedTaskItem extends CalendarItem {
    public final TimelineTaskViewEntity task;

    public TimedTaskItem(TimelineTaskViewEntity task) {
        super(task.getId());
        this.task = task;
    }
}
