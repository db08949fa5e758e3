// Shim: k9.l_2 is kotlin.Pair.
package k9

typealias l_2 = kotlin.Pair<Any?, Any?>
