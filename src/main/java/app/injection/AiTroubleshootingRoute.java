/*
 * Singleton route "ai_troubleshooting". Its assistant path is passed to NavRoute, which stores
 * only the route key. All instances are equal by type and share one constant hashCode, so each
 * acts as INSTANCE.
 */
package app.injection;

public final class AiTroubleshootingRoute extends NavRoute {
    public static final AiTroubleshootingRoute INSTANCE = new AiTroubleshootingRoute("ai_troubleshooting", "/assistant/assistant-troubleshooting");

    @Override
    public final String toString() {
        return "AiTroubleshooting";
    }

    @Override
    public final int hashCode() {
        return -908704736;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof AiTroubleshootingRoute;
    }

    public AiTroubleshootingRoute(String route, String path) {
        super(route, path);
    }
}
