/*
 * Builds, once on first use of the object, a registry named ApplicationPluginRegistry. It carries
 * the F8.d_2 class together with its full Kotlin type when that can be obtained.
 */
package app.net.io

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object PluginRegistryHolder {
    @JvmField
    val registry: F8.a<F8.d_2>

    init {
        val type = F8.d_2::class
        var kotlinType: KType? = null
        try {
            // If typeOf throws, the error is swallowed and kotlinType stays null, so K8.a receives
            // only the class.
            kotlinType = typeOf<F8.d_2>()
        } catch (e: Throwable) {
        }
        registry = F8.a("ApplicationPluginRegistry", K8.a(type, kotlinType))
    }
}
