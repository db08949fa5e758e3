/*
 * Immutable home screen state holding the inbox task count. It is compared and hashed by that
 * count alone, so two states with equal counts are interchangeable.
 */
package app.home;

import app.util.ProviderFactory;

public final class HomeUiState {
    public final int inboxTasks;

    public HomeUiState(int inboxTasks) {
        this.inboxTasks = inboxTasks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HomeUiState)) return false;
        HomeUiState other = (HomeUiState) obj;
        return this.inboxTasks == other.inboxTasks;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.inboxTasks);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeUiState(inboxTasks=");
        // Produces text of the form HomeUiState(inboxTasks=N), with appendInt given the count and
        // the closing parenthesis.
        return ProviderFactory.appendInt(sb, this.inboxTasks, ")");
    }
}
