/*
 * Suspension state for PlannerViewModel.resolvePlacement, keeping its result, step label, session
 * manager and owner across suspensions. On resume it sets the sign bit of label and re-enters
 * resolvePlacement with itself.
 */
package app.home;

import app.session.SessionManager;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeStateContinuation extends ContinuationImpl {

    public Object result;
    public SessionManager sessionManager;
    public int label;
    /**
     * Fixed at construction and passed back to resolvePlacement on every resume.
     */
    public final PlannerViewModel viewModel;
    public PlannerViewModel owner;

    public HomeStateContinuation(PlannerViewModel plannerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = plannerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlannerViewModel.resolvePlacement(this.viewModel, this);
    }
}
