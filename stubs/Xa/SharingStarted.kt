// Shim: Xa.SharingStarted is kotlinx.coroutines.flow.SharingStarted.
package Xa

typealias SharingStarted = kotlinx.coroutines.flow.SharingStarted
