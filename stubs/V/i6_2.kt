// Shim: V.i6_2 is androidx.compose.material3.Typography (fields in declaration order).
package V

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

typealias i6_2 = Typography

/** titleLarge */
val Typography.g: TextStyle get() = titleLarge
/** titleMedium */
val Typography.h: TextStyle get() = titleMedium
/** titleSmall */
val Typography.i: TextStyle get() = titleSmall
/** bodyLarge */
val Typography.j: TextStyle get() = bodyLarge
/** bodyMedium */
val Typography.k: TextStyle get() = bodyMedium
/** bodySmall */
val Typography.l: TextStyle get() = bodySmall
/** labelLarge */
val Typography.m: TextStyle get() = labelLarge
