/*
 * A single shared TabItem whose id is always PLACEHOLDER_ID.
 */
package app.tasks;

public final class PlaceholderTab extends TabItem {
    public static final PlaceholderTab INSTANCE = new PlaceholderTab();

    @Override
    public final String getId() {
        return "PLACEHOLDER_ID";
    }
}
