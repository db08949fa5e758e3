// Shim: d0.I_2 is androidx.compose.runtime.DisposableEffectResult.
package d0

typealias I_2 = androidx.compose.runtime.DisposableEffectResult
