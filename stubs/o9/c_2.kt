// Shim: o9.c_2 is kotlin.coroutines.Continuation.
package o9

typealias c_2 = kotlin.coroutines.Continuation<Any?>
