// Shim: androidx.lifecycle.O_2 is androidx.lifecycle.SavedStateHandle.
package androidx.lifecycle

typealias O_2 = SavedStateHandle

/** set(key, value). */
fun <T> SavedStateHandle.c(key: String?, value: T?) = set(key!!, value)
