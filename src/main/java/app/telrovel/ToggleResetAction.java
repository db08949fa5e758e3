/*
 * Wraps an action so that a MutableState flag is reset to false around it; kind decides whether
 * the reset comes before or after the action runs.
 */
package app.telrovel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Kinds 0-5 clear the flag before running the action, the others after it.
public final class ToggleResetAction implements Function0 {
  public final int kind;

  /**
   * The two constructors differ only in parameter order and store the same fields.
   */
  public ToggleResetAction(androidx.compose.runtime.MutableState state, Function0 function0, int i) {
    this.kind = i;
    this.state = state;
    this.action = function0;
  }

  public ToggleResetAction(Function0 function0, androidx.compose.runtime.MutableState state, int i) {
    this.kind = i;
    this.action = function0;
    this.state = state;
  }

  public final Function0 action;
  public final androidx.compose.runtime.MutableState state;

  @Override
  public final Object invoke() {
    switch (this.kind) {
        case 0:
            // Clearing first means the action already sees the flag as false, and the flag stays
            // cleared even if the action throws.
            state.setValue(Boolean.FALSE);
            action.invoke();
            return Unit.INSTANCE;
        case 1:
            state.setValue(Boolean.FALSE);
            action.invoke();
            return Unit.INSTANCE;
        case 2:
            state.setValue(Boolean.FALSE);
            action.invoke();
            return Unit.INSTANCE;
        case 3:
            state.setValue(Boolean.FALSE);
            action.invoke();
            return Unit.INSTANCE;
        case 4:
            state.setValue(Boolean.FALSE);
            action.invoke();
            return Unit.INSTANCE;
        case 5:
            state.setValue(Boolean.FALSE);
            action.invoke();
            return Unit.INSTANCE;
        case 6:
            // Here the action runs while the flag still holds its old value; if the action throws,
            // the flag is not reset.
            action.invoke();
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
      case 7:
            action.invoke();
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
      default:
            action.invoke();
            // Kinds above 7, and negative kinds, reset the flag through a2.d_2.l with false rather
            // than through setValue.
            a2.d_2.l(state, false);
            return Unit.INSTANCE;
    }
  }
}
