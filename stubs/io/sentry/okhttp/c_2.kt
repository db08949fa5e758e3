// Shim: io.sentry.okhttp.c_2 is sentry-okhttp's event listener lambda holder; o is its proxy-to-text lambda (Proxy.toString()).
package io.sentry.okhttp

object c_2 {
    /** The text of one proxy in the span's "proxies" data. */
    @JvmField
    val o: (Any?) -> CharSequence = { it.toString() }
}
