/*
 * Continuation frame for owner.scheduleAlerts; iterator keeps the position of a loop over alerts
 * so that scheduling can resume after each suspension.
 */
package app.editor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class ContinuationStepM extends ContinuationImpl {
    public final EditorViewModel owner;
    public int resumeLabel;
    public Object result;
    public EditorViewModel ownerRef;
    public Iterator iterator;

    public ContinuationStepM(EditorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume; iteration continues from the saved iterator rather
        // than restarting.
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.scheduleAlerts(null, this);
    }
}
