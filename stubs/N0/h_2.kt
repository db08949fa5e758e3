// Shim: N0.h_2 is the type of androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash, ComposeUiNode.(Int) -> Unit.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE")
package N0

typealias h_2 = androidx.compose.ui.node.ComposeUiNode.(Int) -> Unit
