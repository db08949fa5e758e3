/*
 * Turns one callback argument into an update of a shared state holder, with kind choosing the cast
 * and any conversion. Most branches assign state.value. Kinds 3 and 17 and the last branch instead
 * call a function held in state, and kind 11 reads state into a semantics receiver. Only the last
 * branch returns something other than Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui

import d0.c0_2
import V0.c
import d0.a
import d0.h
import u0.a
import v0.a
import v0.c
import S.a
import S.b
import S.c

public class StateUpdater(public val state: c0_2, public val kind: Int) : (Any?) -> Any {
  public override fun invoke(arg: Any?): Any {
    val state = this.state
    when (this.kind) {
      0 -> {
        // Kinds 0 and 15 store the result of L0.z0_2.h, while kinds 5, 6, 7, 12 and 14 store the
        // L0.G_2 argument as it is.
        state.value = L0.z0_2.h(arg as L0.G_2)
        return Unit
      }

      1 -> {
        val selection = arg as S.g_2
        state.value = if (selection.c) selection.b else selection.a
        return Unit
      }

      2 -> {
        val list = arg as List<*>
        if (state != null) {
          state.value = list
        }
        return Unit
      }

      3 -> {
        (state.value as (Any?) -> Any?).invoke(arg as v0.b_2)
        return Unit
      }

      4 -> {
        state.value = arg as Boolean
        return Unit
      }

      5 -> {
        state.value = arg as L0.G_2
        return Unit
      }

      6 -> {
        state.value = arg as L0.G_2
        return Unit
      }

      7 -> {
        state.value = arg as L0.G_2
        return Unit
      }

      8 -> {
        state.value = arg as String
        return Unit
      }

      9 -> {
        state.value = arg as Boolean
        return Unit
      }

      10 -> {
        state.value = arg as Boolean
        return Unit
      }

      11 -> {
        val receiver = arg as V0.x_2
        // Only set the semantics value when the text is not blank
        if (!Qa.q_2.u0(state.value as CharSequence)) {
          // state.value must be a String here, not just a CharSequence, because this second cast
          // is stricter than the check above.
          val value = state.value as String
          receiver.c(V0.s_2.K, value)
        }
        return Unit
      }

      12 -> {
        state.value = arg as L0.G_2
        return Unit
      }

      13 -> {
        val focusState = arg as u0.v_2
        state.value = (focusState as u0.w_2).a()
        return Unit
      }

      14 -> {
        state.value = arg as L0.G_2
        return Unit
      }

      15 -> {
        state.value = L0.z0_2.h(arg as L0.G_2)
        return Unit
      }

      16 -> {
        state.value = arg as String
        return Unit
      }

      17 -> {
        (state.value as (Any?) -> Any?).invoke(arg as Float)
        return Unit
      }

      else -> {
        // This branch is reached by kinds above 17 and by any negative kind. The stored function's
        // result must be a Number, and it is narrowed to Float.
        return ((state.value as (Any?) -> Any?).invoke(arg as Float) as Number).toFloat()
      }
    }
  }
}
