// Stand-in for ConfigCat's client options (not served here): the settings a client is made with.
package i4

class h_2 {
    /** Polling interval. */
    var a: kotlin.time.Duration? = null
    /** Polling mode. */
    var b: Any? = null
    /** Log level. */
    var c: k4.b_2 = k4.b_2.WARNING
    /** Flag overrides. */
    var d: B_2? = null
    /** Data governance. */
    var e: u_2 = u_2.GLOBAL
    /** Cache. */
    var f: Lazy<Any?>? = null
    /** Hooks. */
    var g: Any? = null
}
