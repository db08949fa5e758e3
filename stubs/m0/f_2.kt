// Shim: m0.f_2 is androidx.compose.runtime.saveable.SaveableStateRegistry.
package m0

typealias f_2 = androidx.compose.runtime.saveable.SaveableStateRegistry
