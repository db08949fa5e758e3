// Shim: dependencies.LazyProvider is Dagger's DoubleCheck (instance, provider): the provider's object, built once.
package dependencies

import dagger.internal.DoubleCheck

class LazyProvider : javax.inject.Provider<Any> {
    @JvmField
    var instance: Any? = null

    @JvmField
    var provider: javax.inject.Provider<*>? = null

    private val cached by lazy { DoubleCheck.provider(provider!!) }

    override fun get(): Any = cached.get()!!

    companion object {
        /** DoubleCheck's marker of an instance not built yet. */
        @JvmField
        val UNINITIALIZED = Any()
    }
}
