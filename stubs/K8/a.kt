// Shim: K8.a is Ktor's io.ktor.util.reflect.TypeInfo (a class with its Kotlin type, or null).
package K8

typealias a = io.ktor.util.reflect.TypeInfo
