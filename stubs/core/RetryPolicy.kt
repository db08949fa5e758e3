// Shim: core.RetryPolicy is Hilt's SavedStateHandleHolder (extras set while an activity holds it).
package core

import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

class RetryPolicy(private val holder: SavedStateHandleHolder) {
    /** setExtras(extras); null clears the holder. */
    var extras: CreationExtras? = null
        set(value) {
            field = value
            if (value == null) holder.clear() else holder.setExtras(value)
        }
}
