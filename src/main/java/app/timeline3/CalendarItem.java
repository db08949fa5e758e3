/*
 * Sealed base for the two calendar entry kinds, each carrying a string key.
 */
package app.timeline3;

public abstract sealed class CalendarItem permits TimedTaskItem, GapItem {
    public final String key;

    public CalendarItem(String key) {
        this.key = key;
    }
}
