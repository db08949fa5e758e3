// Shim: x.n_2 is androidx.compose.foundation.interaction.MutableInteractionSource.
package x

typealias n_2 = androidx.compose.foundation.interaction.MutableInteractionSource
