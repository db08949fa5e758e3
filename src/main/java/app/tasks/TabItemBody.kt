package app.tasks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import shim.compose.callComposable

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

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (p2 as Composer).callComposable { item(p1 as Modifier) }
        return Unit
    }
}
