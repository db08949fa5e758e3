/*
 * Singleton route "cloud_terms", and NavRoute stores that key and ignores the path. Equality is by
 * type alone, paired with a constant hashCode, so any instance matches INSTANCE.
 */
package app.injection;

public final class CloudTermsRoute extends NavRoute {
    public static final CloudTermsRoute INSTANCE = new CloudTermsRoute("cloud_terms", "/settings/cloud-terms");

    @Override
    public final String toString() {
        return "CloudTerms";
    }

    @Override
    public final int hashCode() {
        return 437832964;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof CloudTermsRoute;
    }

    public CloudTermsRoute(String route, String path) {
        super(route, path);
    }
}
