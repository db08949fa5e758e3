// Shim: m0.b_2 is androidx.compose.runtime.saveable.SaveableHolder (internal; reached through its public interface SaverScope).
package m0

typealias b_2 = androidx.compose.runtime.saveable.SaverScope
