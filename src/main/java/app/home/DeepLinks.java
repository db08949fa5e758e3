package app.home;

import app.tasks.U_2;
import app.deeplink.DeepLinkAction;

import java.util.List;

public abstract class DeepLinks {

    public static final List links;

    static {
        y3.s_2 builder = new y3.s_2(5);
        DeepLinkAction[] actions = DeepLinkAction.values();
        // Each braced placeholder names an argument declared in DeepLinkArguments, so keep both
        // lists in step.
        builder.n = "https://planner.example?source={source}&action={homeAction}&id={taskId}&day={taskDay}";
        builder.o = "android.intent.action.VIEW";
        links = U_2.c0(new N2.A_2((String) builder.n, (String) builder.o));
    }
}
