// Shim: d0.Composer is androidx.compose.runtime.Composer.
package d0

typealias Composer = androidx.compose.runtime.Composer
