/*
 * Base type for list entries, where each subclass supplies a string id.
 */
package app.tasks;

public abstract class TabItem {
    public abstract String getId();
}
