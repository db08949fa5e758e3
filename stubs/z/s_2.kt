// Shim: z.s_2 is androidx.compose.foundation.layout.BoxScope.
package z

typealias s_2 = androidx.compose.foundation.layout.BoxScope
