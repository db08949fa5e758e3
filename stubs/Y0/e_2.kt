// Shim: Y0.e_2 is androidx.compose.ui.text.AnnotatedString.Range.
package Y0

import androidx.compose.ui.text.AnnotatedString

typealias e_2 = AnnotatedString.Range<*>

/** item */
val e_2.a_2: Any? get() = item
/** start */
val e_2.b: Int get() = start
/** end */
val e_2.c: Int get() = end

/** Range(item, start, end) */
fun e_2(start: Int, end: Int, item: Any?): AnnotatedString.Range<Any?> = AnnotatedString.Range(item, start, end)
