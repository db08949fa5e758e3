// Shim: h1.c_2 is androidx.compose.ui.text.platform.AndroidParagraphIntrinsics (q = fontFamilyResolver, v = its private resolvedTypefaces tracker).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package h1

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList

typealias c_2 = AndroidParagraphIntrinsics

/** fontFamilyResolver */
val c_2.q: FontFamily.Resolver get() = fontFamilyResolver

private val resolvedTypefaces = AndroidParagraphIntrinsics::class.java.getDeclaredField("resolvedTypefaces").apply { isAccessible = true }

/** resolvedTypefaces (private in the library: reached by reflection) */
var c_2.v: TypefaceDirtyTrackerLinkedList?
    get() = resolvedTypefaces.get(this) as TypefaceDirtyTrackerLinkedList?
    set(value) = resolvedTypefaces.set(this, value)
