// Shim: q9.c_2 is kotlin.coroutines.jvm.internal.ContinuationImpl (internal in Kotlin; see q9/i.kt for
// the @file:Suppress a Kotlin subclass needs).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package q9

typealias c_2 = kotlin.coroutines.jvm.internal.ContinuationImpl
