// Shim: m0.j_2 is androidx.compose.runtime.saveable.Saver.
package m0

typealias j_2 = androidx.compose.runtime.saveable.Saver<Any?, Any>
