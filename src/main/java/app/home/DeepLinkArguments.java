/*
 * Builds the list of navigation arguments taskId, homeAction, taskDay and source once, at class
 * load; these are the names the deep link pattern in DeepLinks fills from its query.
 */
package app.home;

import app.tasks.U_2;
import app.deeplink.DeepLinkAction;
import app.settings.NavigationLambda;

import java.util.List;

public abstract class DeepLinkArguments {

    public static final List arguments;

    static {
        DeepLinkAction[] actions = DeepLinkAction.values();
        arguments = U_2.d0(new N2.e_2[]{q3.u_2.R("taskId", new NavigationLambda(19)), q3.u_2.R("homeAction", new NavigationLambda(20)), q3.u_2.R("taskDay", new NavigationLambda(21)), q3.u_2.R("source", new NavigationLambda(22))});
    }
}
