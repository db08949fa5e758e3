// Shim: V.f5_2 is androidx.compose.material3.SnackbarHostState.
package V

typealias f5_2 = androidx.compose.material3.SnackbarHostState
