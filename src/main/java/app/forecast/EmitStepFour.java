/*
 * Keeps the resume value and step label for one paused ColorSelected emit, and on resume hands
 * null and itself back to that emit.
 */
package app.forecast;

import coroutines.Continuation;
import internal.ContinuationImpl;

// Continuation for a suspended ColorSelected.emit call; resuming re-enters emit.
//
public final class EmitStepFour extends ContinuationImpl {

  public final ColorSelected source;

  public EmitStepFour(ColorSelected source, Continuation promise) {
    super(promise);
    this.source = source;
  }

  public Object result;
  public int label;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit while keeping the low bits, so label 1 becomes -2147483647.
    this.label = label | Integer.MIN_VALUE;
    return source.emit(null, this);
  }
}
