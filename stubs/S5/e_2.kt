// Shim: S5.e_2 holds code sequences that R8 outlined from compiled Compose functions (group calls around a remembered
// value, a stringResource, a SnackbarHostState, a NoWhenBranchMatchedException) and a string concatenation.
package S5

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import shim.compose.callComposable

object e_2 {
    private fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

    /** end the open group, start a replace group with key, and read its remembered value */
    @JvmStatic fun m(key: Int, composer: Composer, isNode: Boolean): Any? {
        composer.end(isNode)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** end the open group, start a replace group with key, and read the state's value */
    @JvmStatic fun n(composer: Composer, isNode: Boolean, key: Int, state: State<*>): Any? {
        composer.end(isNode)
        composer.startReplaceGroup(key)
        return state.value
    }

    /** a replace group with key around stringResource(id) */
    @JvmStatic fun q(composer: Composer, key: Int, id: Int, resourceComposer: Composer, isNode: Boolean): String {
        composer.startReplaceGroup(key)
        val text = resourceComposer.callComposable { stringResource(id) }
        composer.end(isNode)
        return text
    }

    /** an empty replace group with key, then the exception of a `when` that matched no branch */
    @JvmStatic fun h(key: Int, composer: Composer, isNode: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        composer.end(isNode)
        return NoWhenBranchMatchedException()
    }

    /** end three open groups or nodes */
    @JvmStatic fun D(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
    }

    /** a new SnackbarHostState, remembered in the current slot */
    @JvmStatic fun j(composer: Composer): SnackbarHostState =
        SnackbarHostState().also { composer.updateRememberedValue(it) }

    /** prefix + index */
    @JvmStatic fun o(index: Int, prefix: String): String = prefix + index
}
