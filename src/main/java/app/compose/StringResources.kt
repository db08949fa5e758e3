package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import shim.compose.callComposable

/** The string [id] read in its own replace group [key], so a changed choice of string keeps the slots aligned. */
fun groupedString(composer: Composer, key: Int, id: Int, current: Composer, flag: Boolean): String {
    composer.startReplaceGroup(key)
    val text = current.callComposable { stringResource(id) }
    composer.endReplaceGroup()
    return text
}
