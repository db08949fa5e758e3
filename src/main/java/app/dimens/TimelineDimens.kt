package app.dimens

import androidx.compose.ui.unit.dp

/** Sizes of the timeline's rows: the gutter left of a row holds its icon. */
object TimelineDimens {
    val gutterWidth = 44.dp
    val gutterSpacing = 12.dp
}
