/*
 * Acts only when the measured height is exactly zero: it waits 100 ms, then passes the focus
 * manager to h_2.a. Any other height makes the call a no-op.
 */
package app.assistant

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import u0.h_2
import u0.a

internal suspend fun CoroutineScope.delayedRelease(f: Dp, state: androidx.compose.ui.focus.FocusManager) {
    if (f == 0.dp) {
        delay(100)
        h_2.a(state)
    }
}
