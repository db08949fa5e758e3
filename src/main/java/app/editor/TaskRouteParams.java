/*
 * Holds a static list of the eight named navigation arguments, from taskId to orderIndexParam,
 * each built with androidx.navigation navArgument.
 */
package app.editor;

import java.util.List;

public abstract class TaskRouteParams {
    /**
     * The list keeps the array order, and each name gets its own V.j0_2 built from a distinct
     * code, 20 through 27 in that order; the array is turned into the List by app.tasks.U_2.d0.
     */
    public static final List routeParams = app.tasks.U_2.d0(new androidx.navigation.NamedNavArgument[]{androidx.navigation.NamedNavArgumentKt.navArgument("taskId", new V.j0_2(20)), androidx.navigation.NamedNavArgumentKt.navArgument("editorStatusParam", new V.j0_2(21)), androidx.navigation.NamedNavArgumentKt.navArgument("analyticsSourceParam", new V.j0_2(22)), androidx.navigation.NamedNavArgumentKt.navArgument("selectedDayParam", new V.j0_2(23)), androidx.navigation.NamedNavArgumentKt.navArgument("loadPendingAiTask", new V.j0_2(24)), androidx.navigation.NamedNavArgumentKt.navArgument("openTaskDetailsDirectly", new V.j0_2(25)), androidx.navigation.NamedNavArgumentKt.navArgument("startTimeParam", new V.j0_2(26)), androidx.navigation.NamedNavArgumentKt.navArgument("orderIndexParam", new V.j0_2(27))});
}
