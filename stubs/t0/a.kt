// Shim: t0.a holds androidx.compose.ui.draw.AlphaKt (alpha). Mixed class: d and f are other libraries' members.
package t0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object a {
    /** Modifier.alpha(alpha) */
    @JvmStatic
    fun c(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** KClass.java (kotlin.jvm.JvmClassMappingKt.getJavaClass). */
    @JvmStatic
    fun f(kClass: kotlin.reflect.KClass<*>): Class<*> = kClass.java
}
