/*
 * Immutable editor event carrying an int time; equality, hash and text form all derive from that
 * one field.
 */
package app.editor;

import app.util.ProviderFactory;

public final class AddOffsetAlert implements EditorEvent {
    public final int time;

    public AddOffsetAlert(int time) {
        this.time = time;
    }

    /**
     * The same reference returns true at once; otherwise only another AddOffsetAlert with the same
     * time matches.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AddOffsetAlert) && this.time == ((AddOffsetAlert) obj).time;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.time);
    }

    @Override
    public String toString() {
        return ProviderFactory.appendField(new StringBuilder("AddOffsetAlert(time="), this.time, ")");
    }
}
