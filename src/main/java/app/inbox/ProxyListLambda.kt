package app.inbox

import io.sentry.c0_2
import io.sentry.g

/**
 * Kinds 0 and 1 read the item at an index and give no item id;
 * any other kind adds the joined items as "proxies" data.
 */
class ProxyListLambda(
    private val kind: Int,
    private val items: List<Any>,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Kinds 0 and 1 behave the same. The read throws if the index is out of range, and the
            // result is always Long.MIN_VALUE.
            0 -> {
                items[(p1 as Int)]
                Long.MIN_VALUE
            }
            1 -> {
                items[(p1 as Int)]
                Long.MIN_VALUE
            }
            else -> {
                // Throws ClassCastException unless p1 is a c0_2.
                val s = p1 as c0_2
                // With no items, no "proxies" data is added.
                if (items.isNotEmpty()) {
                    s.g(
                        "proxies",
                        items.joinToString(transform = io.sentry.okhttp.c_2.o as (Any) -> CharSequence),
                    )
                }
                Unit
            }
        }
}
