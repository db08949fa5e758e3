/*
 * Singleton route "acknowledgements", and NavRoute discards its path. Any instance of this class
 * equals INSTANCE, and the constant hashCode keeps that consistent in hash maps and sets.
 */
package app.injection;

public final class AcknowledgementsRoute extends NavRoute {
    public static final AcknowledgementsRoute INSTANCE = new AcknowledgementsRoute("acknowledgements", "/acknowledgements");

    @Override
    public final String toString() {
        return "Acknowledgements";
    }

    @Override
    public final int hashCode() {
        return -947920661;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof AcknowledgementsRoute;
    }

    public AcknowledgementsRoute(String route, String path) {
        super(route, path);
    }
}
