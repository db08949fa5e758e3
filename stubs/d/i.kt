// Shim: d.i is androidx.activity.compose.ManagedActivityResultLauncher (launched with no input: the
// assistant's gallery picker).
package d

typealias i = androidx.activity.compose.ManagedActivityResultLauncher<Void?, *>
