package app.ui

import app.tasks.TabItem

/** Kind 29: the key of an inbox list entry, its id. */
class ItemFunctions(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as TabItem).id
}
