/*
 * Continuation frame for ChannelSource.emit that stores the value it was resumed with and
 * re-enters emit on the same collector.
 */
package app.editor;

import app.flow.ChannelSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStepB extends ContinuationImpl {
    public final ChannelSource collector;
    public int resumeLabel;
    public Object result;

    public EmitStepB(ChannelSource collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume; emit is re-entered with a null value, so what it
        // needs comes from this frame.
        this.resumeLabel |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
