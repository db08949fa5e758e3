// Shim: k9.i is kotlin.Lazy.
package k9

typealias i = kotlin.Lazy<Any?>
