package app.timeline3;

/** The free time between two task rows of a day's timeline. */
public final class GapItem extends CalendarItem {
    public final GapViewEntity task;

    public GapItem(GapViewEntity task) {
        super(task.getId());
        this.task = task;
    }
}
