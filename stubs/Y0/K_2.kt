// Shim: Y0.K_2 is androidx.compose.ui.text.TextLayoutResult.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package Y0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutInput

typealias K_2 = androidx.compose.ui.text.TextLayoutResult

/** layoutInput */
val K_2.a_2: TextLayoutInput get() = layoutInput
/** multiParagraph */
val K_2.b: MultiParagraph get() = multiParagraph
/** getBoundingBox(offset) */
fun K_2.b(offset: Int): Rect = getBoundingBox(offset)
/** getPathForRange(start, end) */
fun K_2.i(start: Int, end: Int): Path = getPathForRange(start, end)

/** TextLayoutInput.text */
val TextLayoutInput.a_2: androidx.compose.ui.text.AnnotatedString get() = text
/** MultiParagraph.getLineForOffset(offset) */
fun MultiParagraph.d(offset: Int): Int = getLineForOffset(offset)
/** Rect.left */
val Rect.a: Float get() = left
/** Rect.top */
val Rect.b: Float get() = top
/** Path.translate(offset), the offset packed */
fun Path.j(offset: Long) = translate(androidx.compose.ui.geometry.Offset(offset))
