// Shim: x.l_2 is androidx.compose.foundation.interaction.Interaction.
package x

typealias l_2 = androidx.compose.foundation.interaction.Interaction
