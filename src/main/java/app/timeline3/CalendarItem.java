package app.timeline3;

/**
 * Base type for timeline entries; key is fixed once at construction.
 */
public abstract class CalendarItem {
    public final String key;

    public CalendarItem(String key) {
        this.key = key;
    }
}
