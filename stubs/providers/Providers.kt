// Shim: providers.Providers is Dagger's DoubleCheck (cached providers).
package providers

import dagger.internal.DoubleCheck

object Providers {
    /** DoubleCheck.provider(provider): built on the first get(), then kept. */
    @JvmStatic
    fun cached(provider: Provider2): Provider2 {
        val cached = DoubleCheck.provider(provider)
        return object : Provider2 {
            override fun get(): Any = cached.get()
        }
    }
}
