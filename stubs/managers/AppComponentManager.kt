// Shim: managers.AppComponentManager is Hilt's ApplicationComponentManager (component() = generatedComponent()).
package managers

import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier

class AppComponentManager(supplier: ComponentSupplier) {
    private val manager = ApplicationComponentManager(supplier)

    /** The application component, built once by the supplier. */
    fun component(): Any = manager.generatedComponent()
}
