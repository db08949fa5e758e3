/*
 * Holds resume state for a suspended ResultMapper.map call. Each resume stores the incoming
 * result, sets the sign bit of label and re-enters map on the captured fetcher with a null request
 * and this object.
 */
package app.tasks;

import app.model.Task;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public final ResultMapper fetcher;
    public ResultMapper owner;
    public Task request;
    public int label;

    public FetchContinuation(ResultMapper resultMapper, ContinuationImpl continuation) {
        super(continuation);
        this.fetcher = resultMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.map(null, this);
    }
}
