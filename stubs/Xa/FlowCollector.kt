// Shim: Xa.FlowCollector is kotlinx.coroutines.flow.FlowCollector.
package Xa

typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
