/*
 * An editor event carrying one checked flag, compared and hashed by that flag alone, so two
 * instances with the same value are equal.
 */
package app.editor;

public final class ToggleRecurringEndDate implements EditorEvent {
    public final boolean isChecked;

    public ToggleRecurringEndDate(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleRecurringEndDate)) {
            return false;
        }
        ToggleRecurringEndDate toggleRecurringEndDate = (ToggleRecurringEndDate) obj;
        return this.isChecked == toggleRecurringEndDate.isChecked;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which keeps the hash consistent
        // with equals.
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public final String toString() {
        // Prints, for example, ToggleRecurringEndDate(isChecked=true).
        return "ToggleRecurringEndDate(isChecked=" + this.isChecked + ")";
    }
}
