// Shim: V0.t_2 is androidx.compose.ui.semantics.SemanticsPropertiesAndroid.
package V0

import androidx.compose.ui.semantics.SemanticsPropertiesAndroid
import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * Re-exports the library's key unchanged.
 */
object t_2 {
    /** TestTagsAsResourceId */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @JvmField val a: SemanticsPropertyKey<Boolean> = SemanticsPropertiesAndroid.TestTagsAsResourceId
}
