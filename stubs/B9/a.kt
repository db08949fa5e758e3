// Shim: B9.a is an R8-merged static holder; the member here is kotlin.math's (O = Double.roundToInt); others belong to other libraries.
package B9

import kotlin.math.roundToInt

object a {
    /** Double.roundToInt(). */
    @JvmStatic
    fun O(value: Double): Int = value.roundToInt()
}
