/*
 * Immutable editor event holding a long date; equality and hash depend on that value alone.
 */
package app.editor;

import app.common.HashCombiner;

public final class RecurringEndDateSelected implements EditorEvent {
    public final long date;

    public RecurringEndDateSelected(long date) {
        this.date = date;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits to true; otherwise the other object must be a
        // RecurringEndDateSelected with an identical date.
        if (this != obj) {
            return (obj instanceof RecurringEndDateSelected) && this.date == ((RecurringEndDateSelected) obj).date;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.date);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RecurringEndDateSelected(date=");
        return HashCombiner.finish(this.date, ")", sb);
    }
}
