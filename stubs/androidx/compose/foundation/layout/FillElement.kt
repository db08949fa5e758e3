// Shim: FillElement is foundation-layout's internal element of fillMaxWidth/Height/Size; the code only holds it as the Modifier it is.
package androidx.compose.foundation.layout

typealias FillElement = androidx.compose.ui.Modifier
