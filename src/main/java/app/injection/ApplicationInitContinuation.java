/*
 * Resume state for the suspending getOrCreateUserId of StructuredApplication. invokeSuspend stores
 * the resumed value and sets the sign bit of label. It then calls the method again with itself, so
 * the method can continue from the saved fields.
 */
package app.injection;

import com.obvanex.StructuredApplication;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplicationInitContinuation extends ContinuationImpl {
    public final StructuredApplication application;
    public int label;
    public Object result;
    public Object savedState;

    public ApplicationInitContinuation(StructuredApplication structuredApplication, ContinuationImpl continuation) {
        super(continuation);
        this.application = structuredApplication;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.application.getOrCreateUserId(this);
    }
}
