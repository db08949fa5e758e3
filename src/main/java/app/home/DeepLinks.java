/*
 * Registers one deep link at class load: a VIEW intent whose query parameters source, action, id
 * and day fill the source, homeAction, taskId and taskDay arguments. No MIME type is given.
 */
package app.home;

import app.tasks.U_2;
import app.deeplink.DeepLinkAction;

import java.util.List;

public abstract class DeepLinks {

    public static final List links;

    static {
        androidx.navigation.NavDeepLinkDslBuilder builder = new androidx.navigation.NavDeepLinkDslBuilder();
        DeepLinkAction[] actions = DeepLinkAction.values();
        builder.setUriPattern("https://planner.example?source={source}&action={homeAction}&id={taskId}&day={taskDay}");
        builder.setAction("android.intent.action.VIEW");
        links = U_2.c0(new androidx.navigation.NavDeepLink(builder.getUriPattern(), builder.getAction(), null));
    }
}
