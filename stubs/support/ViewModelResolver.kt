// Shim: support.ViewModelResolver is androidx.lifecycle.ViewModelProvider (store, factory, extras).
package support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelResolver(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider(store, factory, extras)

    /** ViewModelProvider.get(key, modelClass). */
    fun <T : ViewModel> resolve(modelClass: KClass<T>, key: String): T = provider.get(key, modelClass.java)
}
