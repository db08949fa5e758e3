/*
 * Singleton Home route. Its key is a pattern with homeAction, taskId, taskDay and token query
 * placeholders, and NavRoute drops the "/home" path. Equality is by type, and hashCode is a
 * constant.
 */
package app.injection;

public final class HomeRoute extends NavRoute {
    public static final HomeRoute INSTANCE = new HomeRoute("home?action={homeAction}&taskId={taskId}&taskDay={taskDay}&token={token}", "/home");

    @Override
    public final String toString() {
        return "Home";
    }

    @Override
    public final int hashCode() {
        return -1504601327;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof HomeRoute;
    }

    public HomeRoute(String route, String path) {
        super(route, path);
    }
}
