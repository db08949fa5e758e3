// Shim: S.g_2 is androidx.compose.foundation.text.selection.Selection (internal; a = start, b = end, c = handlesCrossed).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package S

import androidx.compose.foundation.text.selection.Selection

typealias g_2 = Selection

/** start */
val g_2.a: Selection.AnchorInfo get() = start

/** end */
val g_2.b: Selection.AnchorInfo get() = end

/** handlesCrossed */
val g_2.c: Boolean get() = handlesCrossed
