/*
 * Collects the saved-state handle Hilt passes for one view model, then builds AppComponent2 from
 * it together with the application component and the holder. Hilt must call savedStateHandle
 * before build; otherwise build throws on the null handle.
 */
package app.injection

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/** Builds the view model component (AppComponent2) of one view model, for Hilt's view model factory. */
class ViewModelComponentFactory(private val component: AppComponent, private val holder: ComponentHolder) :
    ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    /**
     * Throws if no handle was set first.
     */
    override fun build(): ViewModelComponent = AppComponent2(component, holder, savedStateHandle!!)
}
