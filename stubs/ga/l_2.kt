// Stand-in for ConfigCat's polling mode (not served here; R8-merged with a kind): kind 21 is auto polling.
package ga

class l_2(@JvmField val kind: Int, @JvmField val flags: Byte)
