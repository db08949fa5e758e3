// Shim: bb.e_2 is kotlinx.coroutines.scheduling.DefaultScheduler (internal; named here by its public supertype).
package bb

typealias e_2 = kotlinx.coroutines.CoroutineDispatcher
