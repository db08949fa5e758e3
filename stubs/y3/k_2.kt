// Shim: y3.k_2 is androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList (internal; p = typeface).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package y3

import android.graphics.Typeface
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList

typealias k_2 = TypefaceDirtyTrackerLinkedList

/** typeface */
val k_2.p: Typeface get() = typeface
