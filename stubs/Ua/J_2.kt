// Shim: Ua.J_2 is kotlinx.coroutines.DispatchException (internal; m = its cause). A Kotlin file naming it needs
// @file:Suppress("INVISIBLE_REFERENCE").
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
package Ua

typealias J_2 = kotlinx.coroutines.DispatchException

val J_2.m: Throwable get() = cause
