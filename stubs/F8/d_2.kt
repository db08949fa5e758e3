// Shim: F8.d_2 is Ktor's io.ktor.util.Attributes (the typed map that AttributeKeys index).
package F8

typealias d_2 = io.ktor.util.Attributes
