/*
 * Click handler that performs one navigation action, chosen by a fixed kind number given at
 * construction. It sends the shared PlannerNavigator to a route or a tab, or back.
 */
package app.home;

import app.injection.AccountTroubleshootingRoute;
import app.injection.AcknowledgementsRoute;
import app.injection.AiTermsRoute;
import app.injection.AiTroubleshootingRoute;
import app.injection.AnalyticsRoute;
import app.injection.CloudTermsRoute;
import app.injection.ScheduledNotificationsRoute;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeEventHandler implements Function0 {

    /**
     * Kinds 0 and 11 both open analytics, and 1, 2 and 10 all open the timeline tab, so several
     * kinds lead to the same place.
     */
    public final int kind;
    public final PlannerNavigator navigator;

    public HomeEventHandler(PlannerNavigator plannerNavigator, int kind) {
        this.kind = kind;
        this.navigator = plannerNavigator;
    }

    @Override
    public final Object invoke() {
        // Each branch makes a single navigator call and returns Unit. No branch reads navigator
        // state first.
        switch (this.kind) {
            case 0:
                this.navigator.navigate(AnalyticsRoute.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.navigator.openTab("timeline");
                return Unit.INSTANCE;
            case 2:
                this.navigator.openTab("timeline");
                return Unit.INSTANCE;
            case 3:
                this.navigator.navigate(AccountTroubleshootingRoute.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.navigator.navigate(ScheduledNotificationsRoute.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.navigator.navigate(AcknowledgementsRoute.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.navigator.navigate(AiTroubleshootingRoute.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.navigator.navigate(AiTermsRoute.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.navigator.openTab("inbox");
                return Unit.INSTANCE;
            case 9:
                // Pops the back stack through navController directly instead of going through
                // navigate or openTab.
                this.navigator.navController.popBackStack();
                return Unit.INSTANCE;
            case 10:
                this.navigator.openTab("timeline");
                return Unit.INSTANCE;
            case 11:
                this.navigator.navigate(AnalyticsRoute.INSTANCE);
                return Unit.INSTANCE;
            // Any kind not listed, such as 12 or higher or a negative number, opens cloud terms
            // instead of failing.
            default:
                this.navigator.navigate(CloudTermsRoute.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
