/*
 * Captures the arguments of a composable call so Compose can call it again. invoke receives the
 * Composer and passes the stored group id, both callbacks and the adjusted flags on to one of two
 * UiHelpersKt composables.
 */
package app.telrovel;

import app.ui.common.UiHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

// Restart lambda that re-invokes one of two composables with updated changed flags.
public final class ChangedFlagsInvoker implements Function2 {
  public final int kind;

  /**
   * The last argument becomes kind and the fourth becomes changedFlags, which is not the order of
   * the fields, so callers must pass kind last.
   */
  public ChangedFlagsInvoker(int i, Function1 function1, Function0 function0, int i2, int i3) {
    this.kind = i3;
    this.groupId = i;
    this.onChange = function1;
    this.callback = function0;
    this.changedFlags = i2;
  }

  public final int groupId;
  public final Function0 callback;
  public final Function1 onChange;
  public final int changedFlags;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int i;
    // Kind 0 selects AnswerDialog; any other value falls through to CountedButtonRow.
    switch (this.kind) {
        case 0:
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
            ((Number) obj2).intValue();
            // The lowest bit of the stored flags is forced on before d0.b_2.G is applied.
            i = d0.b_2.G(changedFlags | 1);
            UiHelpersKt.AnswerDialog(groupId, onChange, callback, composer, i);
            return Unit.INSTANCE;
        default:
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
            ((Number) obj2).intValue();
            i = d0.b_2.G(changedFlags | 1);
            UiHelpersKt.CountedButtonRow(groupId, onChange, callback, composer2, i);
            return Unit.INSTANCE;
    }
  }
}
