// Shim: o9.g_2 is kotlin.coroutines.CoroutineContext.Key (the only member-less interface of kotlin.coroutines).
package o9

typealias g_2 = kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>
