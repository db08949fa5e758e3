/*
 * An editor event holding a single yes/no answer; equality and hash depend only on answer, so
 * events with the same answer are interchangeable as map keys.
 */
package app.editor;

public final class UpdateOnlyThisOccurrence implements EditorEvent {
    public final boolean answer;

    public UpdateOnlyThisOccurrence(boolean answer) {
        this.answer = answer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateOnlyThisOccurrence)) {
            return false;
        }
        UpdateOnlyThisOccurrence updateOnlyThisOccurrence = (UpdateOnlyThisOccurrence) obj;
        return this.answer == updateOnlyThisOccurrence.answer;
    }

    @Override
    public final int hashCode() {
        // Via Boolean.hashCode, true hashes to 1231 and false to 1237.
        return Boolean.hashCode(this.answer);
    }

    @Override
    public final String toString() {
        // Prints, for example, UpdateOnlyThisOccurrence(answer=false).
        return "UpdateOnlyThisOccurrence(answer=" + this.answer + ")";
    }
}
