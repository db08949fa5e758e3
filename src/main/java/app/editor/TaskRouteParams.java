package app.editor;

import java.util.List;

public abstract class TaskRouteParams {
    /**
     * Route argument names in declaration order; navigation callers must use these exact strings.
     */
    public static final List routeParams = app.tasks.U_2.d0(new N2.e_2[]{q3.u_2.R("taskId", new V.j0_2(20)), q3.u_2.R("editorStatusParam", new V.j0_2(21)), q3.u_2.R("analyticsSourceParam", new V.j0_2(22)), q3.u_2.R("selectedDayParam", new V.j0_2(23)), q3.u_2.R("loadPendingAiTask", new V.j0_2(24)), q3.u_2.R("openTaskDetailsDirectly", new V.j0_2(25)), q3.u_2.R("startTimeParam", new V.j0_2(26)), q3.u_2.R("orderIndexParam", new V.j0_2(27))});
}
