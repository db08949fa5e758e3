package common

/** A callback of the planner graph by kind; 11 is the settings screen's back: it hands on to [callback]. */
class CallbackLambda(val kind: Int, val callback: (Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(Unit)
    }
}
