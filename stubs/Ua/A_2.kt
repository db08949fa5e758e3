// Shim: Ua.A_2 is kotlinx.coroutines.CoroutineScope.
package Ua

typealias A_2 = kotlinx.coroutines.CoroutineScope
