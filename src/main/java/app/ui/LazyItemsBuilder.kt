/*
 * Builds lazy-list callbacks over one list. Kind 0 maps an index to that entry's key, and every
 * other kind registers all items in a scope, with a content-type function and item content built
 * from the same list.
 */
package app.ui

import components.ListItemContent
import data.ListEntry
import B.r

public class LazyItemsBuilder(public val kind: Int, public val items: List<*>) : (Any?) -> Any? {
  public override fun invoke(arg: Any?): Any? {
    when (this.kind) {
      0 -> {
        // arg must be an Int within the list's bounds; an out-of-range index throws
        // IndexOutOfBoundsException.
        val index = arg as Int
        return (this.items[index] as ListEntry).key
      }

      1 -> {
        val scope = arg as B.w_2
        val items = this.items
        val size = items.size
        val contentType = ItemContentType(2, items)
        val content = ListItemContent(0, items)
        val itemContent = l0.c_2(802480018, content, true)
        (scope as B.j_2).r(size, null, contentType, itemContent)
        return Unit
      }

      else -> {
        val scope = arg as B.w_2
        val items = this.items
        val size = items.size
        val contentType = ItemContentType(8, items)
        val content = ListItemContent(1, items)
        val itemContent = l0.c_2(802480018, content, true)
        (scope as B.j_2).r(size, null, contentType, itemContent)
        return Unit
      }
    }
  }
}
