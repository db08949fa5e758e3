// Shim: c1.V_2 is androidx.compose.ui.text.font.TypefaceResult.Immutable (m = value).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:JvmName("TypefaceResultImmutableKt")
package c1

import androidx.compose.ui.text.font.TypefaceResult

typealias V_2 = TypefaceResult.Immutable

/** value */
val V_2.m: Any get() = value
