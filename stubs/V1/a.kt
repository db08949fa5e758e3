// Shim: V1.a is androidx.core.util.Consumer.
package V1

typealias a<T> = androidx.core.util.Consumer<T>
