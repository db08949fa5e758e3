package app.actions

/** A click that hands on to a one-argument callback (kinds 12 and 13: back, open the support link). */
class DeferredCallback(val kind: Int, val callback: Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?)(Unit)
    }
}
