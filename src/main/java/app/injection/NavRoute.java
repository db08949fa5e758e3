/*
 * Base class for routes. It stores only the route key, and the two-argument constructor discards
 * its second argument.
 */
package app.injection;

public abstract class NavRoute {
    public final String route;

    public NavRoute(String route, String str2) {
        this.route = route;
    }

    public NavRoute(String route) {
        this.route = route;
    }
}
