// Shim: d0.W_2 is the type of androidx.compose.runtime.Composer.Empty (declared as Any).
package d0

typealias W_2 = Any
