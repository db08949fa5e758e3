// Shim: m0.k_2 is androidx.compose.runtime.saveable.ListSaverKt (listSaver).
package m0

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver

object k_2 {
    /** listSaver(save, restore) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(save: Function2<SaverScope, Any?, Any?>, restore: Function1<List<Any?>, Any?>): Saver<Any?, Any> =
        listSaver(save = { value -> save(this, value) as List<Any?> }, restore = { restore(it) })
}

/** the restore function of a Saver */
val Saver<Any?, Any>.n: (Any) -> Any? get() = { restore(it) }
