/*
 * Builds a list's content: first one header entry drawn by TimelineSlotLambda, then one row per
 * element of items. Row keys come from SuffixLambda kind 0 and content types from SwitchLambda,
 * each reached through DispatchLambda over the same list. Each row is drawn by TaskAction, which
 * also receives the click, dismiss and data callbacks.
 */
package app.ui

import B.w_2
import d0.c0_2
import data.DataSource
import n0.r_2
import d0.r

class LazyColumnContent(
    val items: List<Any?>,
    val sectionItems: List<Any?>,
    val label: String,
    val state: r_2,
    val enabled: Boolean,
    val onItemClick: (Any?) -> Any?,
    val dataSource: DataSource,
    val pageState: c0_2,
    val contentColor: r_2,
    val content: (Any?, Any?) -> Any?,
    val onDismiss: () -> Unit,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val listScope = scope as w_2
        // Header item, then one row per item keyed by "<id>_<label>"
        B.c(listScope, null, l0.c_2(-1548688892, TimelineSlotLambda(sectionItems, label, state, enabled, onItemClick), true), 3)

        // Kind 0 of SuffixLambda casts its argument to Item, so an element that is not an Item
        // fails only when its key is built.
        val keyLambda = SuffixLambda(label, 0)
        val contentTypeLambda = SwitchLambda(2)
        val items = this.items
        // The row count comes from the same list the key and type lambdas read, so they stay in
        // step; an empty list yields only the header.
        val count = items.size

        (listScope as B.j_2).r(
            count,
            DispatchLambda(4, keyLambda, items),
            DispatchLambda(5, contentTypeLambda, items),
            l0.c_2(802480018,
                TaskAction(
                    items,
                    enabled,
                    dataSource,
                    label,
                    pageState,
                    contentColor,
                    onItemClick,
                    content,
                    onDismiss
                ), true)
        )

        return Unit
    }
}
