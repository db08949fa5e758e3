// Shim: V0.s_2 is androidx.compose.ui.semantics.SemanticsProperties (the property keys).
package V0

import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * Re-exports the library's own semantics keys under short names.
 */
object s_2 {
    /** SelectableGroup */
    @JvmField val e: SemanticsPropertyKey<Unit> = SemanticsProperties.SelectableGroup
    /** IsContainer */
    @Suppress("DEPRECATION")
    @JvmField val l: SemanticsPropertyKey<Boolean> = SemanticsProperties.IsContainer
    /** TraversalIndex */
    @JvmField val s: SemanticsPropertyKey<Float> = SemanticsProperties.TraversalIndex
    /** HorizontalScrollAxisRange */
    @JvmField val t: SemanticsPropertyKey<ScrollAxisRange> = SemanticsProperties.HorizontalScrollAxisRange
    /** IsDialog */
    @JvmField val w: SemanticsPropertyKey<Unit> = SemanticsProperties.IsDialog
    /** Error */
    @JvmField val K: SemanticsPropertyKey<String> = SemanticsProperties.Error
}
