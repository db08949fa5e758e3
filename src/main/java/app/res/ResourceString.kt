package app.res

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import shim.compose.callComposable

/** The string resource [id]. */
fun resourceString(composer: Composer, id: Int): String = composer.callComposable { stringResource(id) }
