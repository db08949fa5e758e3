/*
 * Immutable editor event holding a long millis value, compared and hashed by that value alone.
 */
package app.editor;

import app.common.HashCombiner;

public final class DaySelected implements EditorEvent {
    public final long millis;

    public DaySelected(long millis) {
        this.millis = millis;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DaySelected) && this.millis == ((DaySelected) obj).millis;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits with XOR, so equal millis always give equal
        // hashes.
        return Long.hashCode(this.millis);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DaySelected(millis=");
        return HashCombiner.finish(this.millis, ")", sb);
    }
}
