// Shim: Y0.m_2 is androidx.compose.ui.text.LinkAnnotation.
package Y0

import androidx.compose.ui.text.TextLinkStyles

typealias m_2 = androidx.compose.ui.text.LinkAnnotation

/** getStyles */
fun m_2.a(): TextLinkStyles? = styles

/** style */
val TextLinkStyles.a: androidx.compose.ui.text.SpanStyle? get() = style
/** focusedStyle */
val TextLinkStyles.b: androidx.compose.ui.text.SpanStyle? get() = focusedStyle
/** hoveredStyle */
val TextLinkStyles.c: androidx.compose.ui.text.SpanStyle? get() = hoveredStyle
/** pressedStyle */
val TextLinkStyles.d: androidx.compose.ui.text.SpanStyle? get() = pressedStyle
