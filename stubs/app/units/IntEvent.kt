// Shim: androidx.compose.ui.graphics.colorspace.Rgb's range and its two transfer functions, as
// UnitConversionLambda's clamped transfer lambdas read them.
// Rgb's unclamped functions (oetfOrig, eotfOrig) are internal; its public oetf and eotf clamp to the
// same range, and clamping twice is clamping once, so the lambdas give the same values. (Rgb's
// own function type, DoubleFunction, is internal: a Kotlin function type stands for it.)
package app.units

import androidx.compose.ui.graphics.colorspace.Rgb

val Rgb.rangeMin: Double get() = getMinValue(0).toDouble()

val Rgb.rangeMax: Double get() = getMaxValue(0).toDouble()

val Rgb.preFunction: (Double) -> Double get() = oetf

val Rgb.postFunction: (Double) -> Double get() = eotf

fun ((Double) -> Double).evaluate(x: Double): Double = invoke(x)
