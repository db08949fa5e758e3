// Shim: d0.ComposerImpl is androidx.compose.runtime.ComposerImpl (internal; reached through its public interface Composer; members: see s_2.kt).
package d0

typealias ComposerImpl = androidx.compose.runtime.Composer
