// Shim: N2.l_2 is androidx.navigation.NavBackStackEntry.
package N2

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry

typealias l_2 = NavBackStackEntry

/** The entry's SavedStateHandle, as its lazy holder. */
val NavBackStackEntry.w: Lazy<SavedStateHandle> get() = lazyOf(savedStateHandle)
