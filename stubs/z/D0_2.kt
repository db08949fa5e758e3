// Shim: z.D0_2 is androidx.compose.foundation.layout.WindowInsets.
package z

typealias D0_2 = androidx.compose.foundation.layout.WindowInsets
