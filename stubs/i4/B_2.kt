// Stand-in for ConfigCat's flag overrides (not served here): values that replace fetched ones.
package i4

class B_2 {
    @JvmField
    val values: MutableMap<String, Any> = HashMap()
}
