// Shim: app.collect.n_2 is androidx.compose.foundation.text.selection.TextSelectionColors.
package app.collect

typealias n_2 = androidx.compose.foundation.text.selection.TextSelectionColors
