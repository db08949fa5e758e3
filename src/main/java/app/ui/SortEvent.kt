/*
 * A single Function1 class whose kind picks how an incoming value reaches the callback and whether
 * the shared state changes. Kinds 0, 4, 5 and 6 forward a Long and then set the state to false;
 * kind 1 forwards a camera image only when the value is true and the state holds a Uri; kind 2
 * wraps the text with the state into a prompt. Kind 3 and any other kind store the field in the
 * state and forward field.a.n.
 */
package app.ui

import android.net.Uri
import app.telrovel.ShowImageFromCamera
import app.telrovel.SubmitPrompt
import d0.a
import e1.a
import Y0.n

class SortEvent(
  val state: d0.c0_2,
  val callback: Function1<Any?, Any?>,
  val kind: Int,
) : Function1<Any?, Any?> {

  /**
   * Takes the same values with the first two parameters in swapped order.
   */
  constructor(callback: Function1<Any?, Any?>, state: d0.c0_2, kind: Int) : this(state, callback, kind)

  override operator fun invoke(value: Any?): Any? {
    when (this.kind) {
      0 -> {
        val epoch = value as Long
        callback(epoch)
        // The callback runs before the state is reset to false.
        state.value = false
        return Unit
      }
      1 -> {
        if (value as Boolean) {
          // A null Uri in the state means nothing is sent, even when the value is true.
          val uri = (state.value as Uri?) ?: return Unit
          callback(ShowImageFromCamera(uri))
        }
        return Unit
      }
      2 -> {
        val text = value as String
        callback(SubmitPrompt(text, state))
        return Unit
      }
      3 -> {
        val field = value as e1.x_2
        state.value = field
        callback(field.a.n)
        return Unit
      }
      4 -> {
        val epochMillis = value as Long
        callback(epochMillis)
        state.value = false
        return Unit
      }
      5 -> {
        val epochMillis = value as Long
        callback(epochMillis)
        state.value = false
        return Unit
      }
      6 -> {
        val epochMillis = value as Long
        callback(epochMillis)
        state.value = false
        return Unit
      }
    }
    // Reached for every kind outside 0..6 and does the same as kind 3.
    val field = value as e1.x_2
    state.value = field
    callback(field.a.n)
    return Unit
  }
}
