// Shim: N0.i is the type of androidx.compose.ui.node.ComposeUiNode.Constructor, () -> ComposeUiNode.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE")
package N0

typealias i = () -> androidx.compose.ui.node.ComposeUiNode
