package combinators

/**
 * A configuration block made of two, chosen by kind; kind 22 is the Supabase engine's OkHttp
 * configuration, where [first] is the engine's own default and [second] the block added to it.
 */
class PairedFunction(private val kind: Int, private val first: (Any?) -> Any?, private val second: (Any?) -> Any?) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        first(p1)
        second(p1)
    }
}
