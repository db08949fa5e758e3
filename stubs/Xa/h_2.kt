// Shim: Xa.h_2 is kotlinx.coroutines.flow.Flow.
package Xa

typealias h_2 = kotlinx.coroutines.flow.Flow<Any?>
