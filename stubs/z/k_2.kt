// Shim: z.k_2 is androidx.compose.foundation.layout.Arrangement.Vertical.
package z

typealias k_2 = androidx.compose.foundation.layout.Arrangement.Vertical
