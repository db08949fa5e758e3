/*
 * Singleton route "scheduled_notifications", and NavRoute does not store the path it is given.
 * Every instance equals INSTANCE by type and returns one constant hashCode, so the two stay
 * consistent in maps and sets.
 */
package app.injection;

public final class ScheduledNotificationsRoute extends NavRoute {
    public static final ScheduledNotificationsRoute INSTANCE = new ScheduledNotificationsRoute("scheduled_notifications", "/settings/notification/notification-troubleshooting");

    @Override
    public final String toString() {
        return "ScheduledNotifications";
    }

    @Override
    public final int hashCode() {
        return -1983020307;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ScheduledNotificationsRoute;
    }

    public ScheduledNotificationsRoute(String route, String path) {
        super(route, path);
    }
}
