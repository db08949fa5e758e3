// Shim: k9.e_2 is kotlin.Function.
package k9

typealias e_2<R> = kotlin.Function<R>
