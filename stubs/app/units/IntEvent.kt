// Shim: app.units.IntEvent is androidx.compose.ui.graphics.colorspace.Rgb (by shape: the owner of
// UnitConversionLambda's clamped transfer lambdas, with its range and its two transfer functions).
// Rgb's unclamped functions (oetfOrig, eotfOrig) are internal; its public oetf and eotf clamp to the
// same range, and clamping twice is clamping once, so the lambdas give the same values. (Rgb's
// own function type, DoubleFunction, is internal: a Kotlin function type stands for it.)
package app.units

import androidx.compose.ui.graphics.colorspace.Rgb

typealias IntEvent = Rgb

val Rgb.rangeMin: Double get() = getMinValue(0).toDouble()

val Rgb.rangeMax: Double get() = getMaxValue(0).toDouble()

val Rgb.preFunction: (Double) -> Double get() = oetf

val Rgb.postFunction: (Double) -> Double get() = eotf

fun ((Double) -> Double).evaluate(x: Double): Double = invoke(x)
