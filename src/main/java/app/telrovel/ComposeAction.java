/*
 * Stores every argument of a composable call in shared slots so the call can be replayed. invoke
 * receives the Composer, casts the slots back to the parameter types and calls TelroVelRoute or
 * D1_2.a with the adjusted flags.
 */
package app.telrovel;

import V.D1_2;
import app.ui.compose4.ComposeUiHelpers;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

// Restart lambda shared by two composables; kind selects which one is re-invoked.
public final class ComposeAction implements Function2 {
  /**
   * 0 re-invokes TelroVelRoute and 1 re-invokes D1_2.a. Each constructor sets its own kind.
   */
  public final int kind;

  /**
   * Slots follow parameter order here: the view model goes to target, the float to value, and the
   * six functions to first through sixth.
   */
  public ComposeAction(TelroVelViewModel telroVelViewModel, float f, Function4 function4,
      Function0 function0, Function1 function1, Function0 function02, Function0 function03,
      Function0 function04, int i) {
    this.kind = 0;
    this.target = telroVelViewModel;
    this.value = f;
    this.first = function4;
    this.second = function0;
    this.third = function1;
    this.fourth = function02;
    this.fifth = function03;
    this.sixth = function04;
    this.changedFlags = i;
  }

  /**
   * Slot order here differs from parameter order: slot2 is stored in third, slot in fourth, the
   * colors in fifth and the text style in sixth. The kind 1 branch of invoke reads them back from
   * those same slots, so both places must change together.
   */
  public ComposeAction(androidx.compose.ui.Modifier viewportState, Function2 function2, Function2 function22,
      l0.c_2 slot, V.R0_2 screenColors, androidx.compose.ui.text.TextStyle annotatedText, float f, l0.c_2 slot2,
      int i) {
    this.kind = 1;
    this.target = viewportState;
    this.first = function2;
    this.second = function22;
    this.fourth = slot;
    this.fifth = screenColors;
    this.sixth = annotatedText;
    this.value = f;
    this.third = slot2;
    this.changedFlags = i;
  }

  /**
   * The slots are typed Object and Function so one set of fields serves both constructors; a kind
   * that did not match the stored values would fail with ClassCastException in invoke.
   */
  public final Object target;
  public final float value;
  public final Function first;
  public final Function second;
  public final Function third;
  public final Function fourth;
  public final Object fifth;
  public final Object sixth;
  public final int changedFlags;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int i;
    switch (this.kind) {
        case 0:
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
            ((Number) obj2).intValue();
            // The lowest bit of the stored flags is forced on before d0.b_2.G is applied.
            i = d0.b_2.G(changedFlags | 1);
            Function0 function0 = (Function0) fifth;
            Function0 function02 = (Function0) sixth;
            ComposeUiHelpers.TelroVelRoute((TelroVelViewModel) target, value, (Function4) first, (Function0) second, (Function1) third, (Function0) fourth, function0, function02, composer, i);
            return Unit.INSTANCE;
      // Any kind other than 0 takes this branch, though a constructor only ever sets 1.
      default:
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
            ((Number) obj2).intValue();
            i = d0.b_2.G(changedFlags | 1);
            l0.c_2 slot = (l0.c_2) third;
            D1_2.a((androidx.compose.ui.Modifier) target, (Function2) first, (Function2) second, (l0.c_2) fourth, (V.R0_2) fifth, (androidx.compose.ui.text.TextStyle) sixth, value, slot, composer2, i);
            return Unit.INSTANCE;
    }
  }
}
