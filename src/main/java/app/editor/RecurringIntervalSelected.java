/*
 * Immutable editor event carrying an int interval, compared, hashed and printed by that field
 * only.
 */
package app.editor;

import app.util.ProviderFactory;

public final class RecurringIntervalSelected implements EditorEvent {
    public final int interval;

    public RecurringIntervalSelected(int interval) {
        this.interval = interval;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RecurringIntervalSelected) && this.interval == ((RecurringIntervalSelected) obj).interval;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode yields the interval itself, e.g. 2 hashes to 2.
        return Integer.hashCode(this.interval);
    }

    @Override
    public String toString() {
        // Starts the text with "RecurringIntervalSelected(interval=" and passes the value and ")"
        // to ProviderFactory.appendField.
        return ProviderFactory.appendField(new StringBuilder("RecurringIntervalSelected(interval="), this.interval, ")");
    }
}
