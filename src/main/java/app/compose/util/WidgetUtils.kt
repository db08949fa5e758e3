/*
 * Draws a full-width Surface with tonal elevation through composer.callComposable, and runs
 * onClick on a tap.
 */
package app.compose.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shim.compose.callComposable

/** A banner section across the width; a tap runs onClick. */
fun renderBannerSection(onClick: (() -> Any?)?, composer: Composer, changed: Int) = composer.callComposable {
    // clickable comes after padding, so the 16 dp margin does not respond to taps. A null onClick
    // still accepts taps but does nothing.
    Surface(Modifier.fillMaxWidth().padding(16.dp).clickable { onClick?.invoke() }, tonalElevation = 2.dp) {}
}
