// Shim: V.C4_2 is androidx.compose.material3.SelectableChipColors (built from 13 packed colours; a = copy), and the
// ColorScheme's cache of the default filter-chip colours (b0) that the code fills.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package V

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SelectableChipColors
import shim.compose.asColor

typealias C4_2 = SelectableChipColors

/** SelectableChipColors(containerColor, labelColor, leadingIconColor, trailingIconColor, disabledContainerColor,
 *  disabledLabelColor, disabledLeadingIconColor, disabledTrailingIconColor, selectedContainerColor,
 *  disabledSelectedContainerColor, selectedLabelColor, selectedLeadingIconColor, selectedTrailingIconColor) */
fun C4_2(
    c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long, c10: Long, c11: Long, c12: Long,
): SelectableChipColors = SelectableChipColors(
    c0.asColor(), c1.asColor(), c2.asColor(), c3.asColor(), c4.asColor(), c5.asColor(), c6.asColor(), c7.asColor(), c8.asColor(),
    c9.asColor(), c10.asColor(), c11.asColor(), c12.asColor(),
)

/** copy(the same 13 colours; an unspecified one keeps this one's) */
fun SelectableChipColors.a(
    c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long, c10: Long, c11: Long, c12: Long,
): SelectableChipColors = copy(
    c0.asColor(), c1.asColor(), c2.asColor(), c3.asColor(), c4.asColor(), c5.asColor(), c6.asColor(), c7.asColor(), c8.asColor(),
    c9.asColor(), c10.asColor(), c11.asColor(), c12.asColor(),
)

/** defaultFilterChipColorsCached */
var ColorScheme.b0: SelectableChipColors?
    get() = defaultFilterChipColorsCached
    set(value) { defaultFilterChipColorsCached = value }
