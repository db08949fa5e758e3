/*
 * Wraps composable content as a one-argument composable. The argument is ignored, and every mode
 * emits the same content.
 */
package app.ui.compose3

import androidx.compose.runtime.Composable

internal class VisibilityLambda(
    private val mode: Int,
    private val content: @Composable () -> Unit,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        when (mode) {
            0 -> content()
            else -> content()
        }
    }
}
