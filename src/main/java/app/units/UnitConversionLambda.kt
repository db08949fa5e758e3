/*
 * For kind 0, the number is passed with the owner's rangeMin and rangeMax to r0_2.y, and
 * postFunction is evaluated on the result. Any other kind evaluates preFunction first and passes
 * its output through r0_2.y. Input must be a Number.
 */
package app.units

import androidx.compose.ui.graphics.colorspace.Rgb
import com.google.android.gms.internal.play_billing.r0_2
import kotlin.jvm.internal.Lambda

class UnitConversionLambda(private val owner: Rgb, private val kind: Int) :
    Lambda<Any?>(1),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val value = (p1 as Number).toDouble()
                owner.postFunction.evaluate(r0_2.y(value, owner.rangeMin, owner.rangeMax))
            }
            else -> {
                val value = (p1 as Number).toDouble()
                r0_2.y(owner.preFunction.evaluate(value), owner.rangeMin, owner.rangeMax)
            }
        }
    }
}
