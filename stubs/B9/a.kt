// Shim: B9.a is an R8-merged static holder; the member here is kotlin.math's (O = Double.roundToInt), A is Dagger's Preconditions.checkNotNullFromProvides; others belong to other libraries.
package B9

import kotlin.math.roundToInt

object a {
    /** Double.roundToInt(). */
    @JvmStatic
    fun O(value: Double): Int = value.roundToInt()

    /** PostHog's capture$default(sdk, event, distinctId, properties, userProperties, userPropertiesSetOnce, mask). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun w(sdk: L5.f_2, event: String, distinctId: String?, properties: Map<String, Any?>?, userProperties: Map<String, Any?>?, userPropertiesSetOnce: Map<String, Any?>?, mask: Int) =
        sdk.capture(event, distinctId, properties as Map<String, Any>?, userProperties as Map<String, Any>?, userPropertiesSetOnce as Map<String, Any>?)

    /** Dagger's Preconditions.checkNotNullFromProvides(value). */
    @JvmStatic
    fun <T> A(value: T): T = dagger.internal.Preconditions.checkNotNullFromProvides(value)
}
