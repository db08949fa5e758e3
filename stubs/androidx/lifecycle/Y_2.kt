// Shim: androidx.lifecycle.Y_2 is androidx.lifecycle.ViewModel.
package androidx.lifecycle

typealias Y_2 = ViewModel
