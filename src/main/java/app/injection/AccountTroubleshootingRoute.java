/*
 * Singleton navigation route for account troubleshooting, keyed "account_troubleshooting", and
 * NavRoute discards the path argument. Equality goes by type and hashCode is a fixed constant, so
 * every instance equals and hashes like INSTANCE.
 */
package app.injection;

public final class AccountTroubleshootingRoute extends NavRoute {
    public static final AccountTroubleshootingRoute INSTANCE = new AccountTroubleshootingRoute("account_troubleshooting", "/settings/account/account-troubleshooting");

    @Override
    public final String toString() {
        return "AccountTroubleshooting";
    }

    @Override
    public final int hashCode() {
        return -880009697;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof AccountTroubleshootingRoute;
    }

    public AccountTroubleshootingRoute(String route, String path) {
        super(route, path);
    }
}
