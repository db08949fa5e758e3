package app.injection;

/**
 * Base for navigation destinations. route is the only value stored.
 */
public abstract class NavRoute {
    public final String route;

    public NavRoute(String str, String str2) {
        this.route = str;
    }

    public NavRoute(String str) {
        this.route = str;
    }
}
