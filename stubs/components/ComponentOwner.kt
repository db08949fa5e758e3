// Shim: components.ComponentOwner is Hilt's GeneratedComponentManager as the application implements it (component() = generatedComponent()).
package components

import dagger.hilt.internal.GeneratedComponentManager

interface ComponentOwner : GeneratedComponentManager<Any> {
    fun component(): Any

    override fun generatedComponent(): Any = component()
}
