// Shim: N0.j_2 is androidx.compose.ui.node.ComposeUiNode.Companion (@PublishedApi, used by Layout).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE")
package N0

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

object j_2 {
    /** Constructor */
    @JvmField val b: () -> ComposeUiNode = ComposeUiNode.Constructor
    /** SetModifier */
    @JvmField val d: ComposeUiNode.(Modifier) -> Unit = ComposeUiNode.SetModifier
    /** SetResolvedCompositionLocals */
    @JvmField val f: ComposeUiNode.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
    /** SetMeasurePolicy */
    @JvmField val g: ComposeUiNode.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
    /** SetCompositeKeyHash */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @JvmField val j: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
}
