// Shim: q9.i is kotlin.coroutines.jvm.internal.SuspendLambda (internal in Kotlin: a Kotlin subclass
// needs @file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED",
// "NOTHING_TO_OVERRIDE", "ACCIDENTAL_OVERRIDE"), as its invokeSuspend/create are written in their JVM form).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package q9

typealias i = kotlin.coroutines.jvm.internal.SuspendLambda
