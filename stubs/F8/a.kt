// Shim: F8.a is Ktor's io.ktor.util.AttributeKey (a typed key into Attributes, by name and type).
package F8

typealias a<T> = io.ktor.util.AttributeKey<T>
