package app.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Runs once: waits a frame, requests focus, waits another frame,
 * then shows the keyboard and marks the state as done.
 */
suspend fun delayedStateReset(
  initial: Boolean,
  job: FocusRequester,
  onComplete: SoftwareKeyboardController?,
  isDone: MutableState<Boolean>,
) {
  // Only the first call with initial true does anything; later calls return here once isDone is
  // set.
  if (!initial || isDone.value) return
  // Waits one frame before requesting focus.
  withFrameNanos { }

  job.requestFocus()

  // Waits one more frame before showing the keyboard.
  withFrameNanos { }

  onComplete?.show()
  isDone.value = true
}
