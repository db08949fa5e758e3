/*
 * Immutable editor event carrying hours, minutes and offset ints; two events are equal only when
 * all three match, and the hash draws on all three.
 */
package app.editor;

import app.format.IntFormatter;
import app.util.ProviderFactory;

public final class EndTimeSelectedOnPicker implements EditorEvent {
    public final int hours;
    public final int minutes;
    public final int offset;

    public EndTimeSelectedOnPicker(int hours, int minutes, int offset) {
        this.hours = hours;
        this.minutes = minutes;
        this.offset = offset;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EndTimeSelectedOnPicker)) {
            return false;
        }
        EndTimeSelectedOnPicker endTimeSelectedOnPicker = (EndTimeSelectedOnPicker) obj;
        return this.hours == endTimeSelectedOnPicker.hours && this.minutes == endTimeSelectedOnPicker.minutes && this.offset == endTimeSelectedOnPicker.offset;
    }

    /**
     * Integer.hashCode(hours) is hours itself, so hours 9 passes 279 to IntFormatter.combine
     * together with minutes and 31; offset is then added unchanged.
     */
    @Override
    public int hashCode() {
        return Integer.hashCode(this.offset) + IntFormatter.combine(this.minutes, Integer.hashCode(this.hours) * 31, 31);
    }

    @Override
    public String toString() {
        // Fields appear in declaration order: hours, minutes, then offset.
        return ProviderFactory.appendField(new StringBuilder("EndTimeSelectedOnPicker(hours=").append(this.hours).append(", minutes=").append(this.minutes).append(", offset="), this.offset, ")");
    }
}
