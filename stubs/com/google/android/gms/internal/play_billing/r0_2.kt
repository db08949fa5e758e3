// Shim: com.google.android.gms.internal.play_billing.r0_2 is an R8-merged static holder; here its kotlin.ranges
// members (RangesKt coerce*, named in the original alphabetical order: t < v < w < x < y < z < A < B);
// other members belong to other libraries or the app.
package com.google.android.gms.internal.play_billing

object r0_2 {
    /** Float.coerceAtLeast(minimumValue). */
    @JvmStatic
    fun t(value: Float, minimumValue: Float): Float = value.coerceAtLeast(minimumValue)

    /** Long.coerceAtLeast(minimumValue). */
    @JvmStatic
    fun v(value: Long, minimumValue: Long): Long = value.coerceAtLeast(minimumValue)

    /** Float.coerceAtMost(maximumValue). */
    @JvmStatic
    fun w(value: Float, maximumValue: Float): Float = value.coerceAtMost(maximumValue)

    /** Long.coerceAtMost(maximumValue). */
    @JvmStatic
    fun x(value: Long, maximumValue: Long): Long = value.coerceAtMost(maximumValue)

    /** Double.coerceIn(minimumValue, maximumValue). */
    @JvmStatic
    fun y(value: Double, minimumValue: Double, maximumValue: Double): Double = value.coerceIn(minimumValue, maximumValue)

    /** Float.coerceIn(minimumValue, maximumValue). */
    @JvmStatic
    fun z(value: Float, minimumValue: Float, maximumValue: Float): Float = value.coerceIn(minimumValue, maximumValue)

    /** Int.coerceIn(minimumValue, maximumValue). */
    @JvmStatic
    fun A(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)

    /** Long.coerceIn(minimumValue, maximumValue). */
    @JvmStatic
    fun B(value: Long, minimumValue: Long, maximumValue: Long): Long = value.coerceIn(minimumValue, maximumValue)
}
