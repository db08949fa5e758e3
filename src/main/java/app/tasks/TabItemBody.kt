package app.tasks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The body of one inbox list item in compiled form, as TabItemContent wraps it: TaskItemContent drawn with the modifier given. */
class TabItemBody(
    content: TabItem,
    selected: Boolean,
    label: String?,
    onPrimaryAction: Function1<Any?, Unit>,
    onSecondaryAction: Function1<Any?, Unit>,
    itemScope: LazyItemScope,
    variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    private val item = TaskItemContent(content, selected, label, onPrimaryAction, onSecondaryAction, itemScope, variant)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val body: @Composable (Modifier) -> Unit = { item(it) }
        (body as (Modifier, Composer, Int) -> Unit)(p1 as Modifier, p2 as Composer, 0)
        return Unit
    }
}
