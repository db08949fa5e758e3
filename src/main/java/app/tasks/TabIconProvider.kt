package app.tasks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/**
 * The bodies of the inbox list's headers and footers, drawn with the modifier they are given: C the
 * space above the open tasks, D the drop space below them, E the completed tasks' header, F the
 * space below those.
 */
class TabIconProvider private constructor(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as Modifier
        val body: @Composable () -> Unit = {
            when (kind) {
                0 -> Spacer(modifier.height(8.dp))
                2 -> Text(
                    stringResource(R.string.inbox_completed),
                    modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.titleSmall,
                )
                else -> Spacer(modifier.fillMaxWidth().height(24.dp))
            }
        }
        (body as (Composer, Int) -> Unit)(p2 as Composer, 0)
        return Unit
    }

    companion object {
        @JvmField
        val ICON_C = TabIconProvider(0)

        @JvmField
        val ICON_D = TabIconProvider(1)

        @JvmField
        val ICON_E = TabIconProvider(2)

        @JvmField
        val ICON_F = TabIconProvider(3)
    }
}
