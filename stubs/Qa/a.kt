// Shim: Qa.a is kotlin.text.Charsets (a = UTF_8, its first field).
package Qa

object a {
    @JvmField val a: java.nio.charset.Charset = Charsets.UTF_8
}
