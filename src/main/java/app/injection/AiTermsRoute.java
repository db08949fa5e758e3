/*
 * Singleton route "ai_terms" for the AI terms screen, and NavRoute keeps only that key, not the
 * path. Equality is by class and is matched by a constant hashCode.
 */
package app.injection;

public final class AiTermsRoute extends NavRoute {
    public static final AiTermsRoute INSTANCE = new AiTermsRoute("ai_terms", "/settings/ai-terms");

    @Override
    public final String toString() {
        return "AiTerms";
    }

    @Override
    public final int hashCode() {
        return 883227341;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof AiTermsRoute;
    }

    public AiTermsRoute(String route, String path) {
        super(route, path);
    }
}
