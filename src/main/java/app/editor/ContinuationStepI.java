/*
 * Continuation frame for EditorViewModel.showCreateTask; flag, date, request and title keep the
 * create inputs (a DateTime, a TaskColor and a title string) across the suspension.
 */
package app.editor;

import app.colors.TaskColor;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.joda.time.DateTime;

public final class ContinuationStepI extends ContinuationImpl {
    public final EditorViewModel owner;
    public int resumeLabel;
    public Object result;
    public EditorViewModel ownerRef;
    public boolean flag;
    public DateTime date;
    public TaskColor request;
    public String title;

    public ContinuationStepI(EditorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume; the literal false passed here replaces the boolean
        // argument, so the original flag survives only in the field.
        this.resumeLabel |= Integer.MIN_VALUE;
        return EditorViewModel.showCreateTask(owner, false, this);
    }
}
