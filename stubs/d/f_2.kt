// Shim: d.f_2 is androidx.activity.compose's ComponentActivity.setContent.
package d

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

object f_2 {
    /** activity.setContent(content): the content is a compiled composable lambda. */
    fun a(activity: ComponentActivity, content: ComposableLambda) {
        @Suppress("UNCHECKED_CAST")
        val block = content as @Composable () -> Unit
        activity.setContent(null, block)
    }
}
