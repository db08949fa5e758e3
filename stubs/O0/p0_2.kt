// Shim: O0.p0_2 is androidx.compose.ui.platform.CompositionLocalsKt (the platform composition locals).
package O0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object p0_2 {
    /** LocalClipboardManager */
    @JvmField val e: ProvidableCompositionLocal<ClipboardManager> = LocalClipboardManager
    /** LocalDensity */
    @JvmField val h: ProvidableCompositionLocal<Density> = LocalDensity
    /** LocalFocusManager */
    @JvmField val i: ProvidableCompositionLocal<FocusManager> = LocalFocusManager
    /** LocalFontFamilyResolver */
    @JvmField val k: ProvidableCompositionLocal<FontFamily.Resolver> = LocalFontFamilyResolver
    /** LocalLayoutDirection */
    @JvmField val n: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
    /** LocalViewConfiguration */
    @JvmField val s: ProvidableCompositionLocal<ViewConfiguration> = LocalViewConfiguration
}
