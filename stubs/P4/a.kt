// Shim: P4.a holds androidx.compose.ui.res.StringResources_androidKt (stringResource). Mixed class: B, c, q, r are other libraries' or app members.
package P4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object a {
    @Suppress("UNCHECKED_CAST")
    private fun <R> Composer.call(content: @Composable () -> R): R = (content as (Composer, Int) -> R)(this, 0)

    /** stringResource(id) */
    @JvmStatic
    fun I(composer: Composer, id: Int): String = composer.call { stringResource(id) }

    /** stringResource(id, *formatArgs) */
    @JvmStatic
    fun H(id: Int, formatArgs: Array<out Any?>, composer: Composer): String =
        composer.call { stringResource(id, *formatArgs.map { it ?: "null" }.toTypedArray()) }
}
