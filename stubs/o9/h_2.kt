// Shim: o9.h_2 is kotlin.coroutines.CoroutineContext.
package o9

typealias h_2 = kotlin.coroutines.CoroutineContext
