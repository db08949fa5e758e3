/*
 * Combines two no-argument callbacks into one function value, called in sequence.
 */
package app.tasks

/** Runs [first], then [second]. */
class ChainedCallbacks(val first: () -> Unit, val second: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}
