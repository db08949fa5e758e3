// Shim: runtime.StateFactory is androidx.compose.runtime's mutableStateOf.
package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object StateFactory {
    fun mutableOf(value: Any?): MutableState<Any?> = mutableStateOf(value)
}
