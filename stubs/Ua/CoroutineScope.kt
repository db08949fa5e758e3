// Shim: Ua.CoroutineScope is kotlinx.coroutines.CoroutineScope.
package Ua

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
