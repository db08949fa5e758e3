/*
 * Immutable editor event holding an int minutes value; equality, hash and text use only that
 * field.
 */
package app.editor;

import app.util.ProviderFactory;

public final class DurationSelectedOnPicker implements EditorEvent {
    public final int minutes;

    public DurationSelectedOnPicker(int minutes) {
        this.minutes = minutes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DurationSelectedOnPicker) && this.minutes == ((DurationSelectedOnPicker) obj).minutes;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so 45 minutes hashes to 45.
        return Integer.hashCode(this.minutes);
    }

    @Override
    public String toString() {
        return ProviderFactory.appendField(new StringBuilder("DurationSelectedOnPicker(minutes="), this.minutes, ")");
    }
}
