/*
 * Singleton route "analytics" for the analytics terms screen, and NavRoute drops the path
 * argument. Instances compare equal by type and all return the same fixed hashCode.
 */
package app.injection;

public final class AnalyticsRoute extends NavRoute {
    public static final AnalyticsRoute INSTANCE = new AnalyticsRoute("analytics", "/settings/analytics-terms");

    @Override
    public final String toString() {
        return "Analytics";
    }

    @Override
    public final int hashCode() {
        return 1656751252;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof AnalyticsRoute;
    }

    public AnalyticsRoute(String route, String path) {
        super(route, path);
    }
}
