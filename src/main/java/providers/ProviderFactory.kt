// providers.ProviderFactory is Dagger's DoubleCheck.provider over the application component's switching provider.
package providers

import app.injection.AppComponent
import dagger.internal.DoubleCheck

object ProviderFactory {
    /** DoubleCheck.provider(SwitchingProvider(component, id)): the scoped (built once) provider [id]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> provide(component: AppComponent, id: Int): K7.d_2<T> =
        DoubleCheck.provider(app.injection.ProviderFactory(component, id)) as K7.d_2<T>
}
