package app.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Reports `false` half a second later while [flag] is set.
 */
class ResetFlagCoroutine(
    val onChange: (Boolean) -> Unit,
    val flag: MutableState<Boolean>,
) {
    suspend fun run() {
        if (flag.value) {
            // If cancelled during the delay, onChange(false) is never called.
            delay(500L)
            onChange(false)
        }
    }
}
