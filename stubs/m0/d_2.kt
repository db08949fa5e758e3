// Shim: m0.d_2 is androidx.compose.runtime.saveable.SaveableStateHolder.
package m0

typealias d_2 = androidx.compose.runtime.saveable.SaveableStateHolder
