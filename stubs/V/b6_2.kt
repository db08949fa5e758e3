// Shim: V.b6_2 is androidx.compose.material3.TopAppBarDefaults (a_2 = TopAppBarExpandedHeight in dp, c = topAppBarColors),
// called in compiled form. The code's topAppBarColors has a sixth colour (subtitle) that 1.3.1 lacks.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package V

import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import shim.compose.asColor
import shim.compose.callComposable
import shim.compose.isDefault

object b6_2 {
    /** TopAppBarExpandedHeight, in dp */
    @JvmField val a_2: Float = TopAppBarDefaults.TopAppBarExpandedHeight.value

    /** topAppBarColors(containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor,
     *  actionIconContentColor, subtitleContentColor) */
    @JvmStatic fun c(
        containerColor: Long, scrolledContainerColor: Long, navigationIconContentColor: Long, titleContentColor: Long,
        actionIconContentColor: Long, subtitleContentColor: Long, composer: Composer, defaults: Int,
    ): TopAppBarColors = composer.callComposable {
        TopAppBarDefaults.topAppBarColors(
            if (defaults.isDefault(0)) Color.Unspecified else containerColor.asColor(),
            if (defaults.isDefault(1)) Color.Unspecified else scrolledContainerColor.asColor(),
            if (defaults.isDefault(2)) Color.Unspecified else navigationIconContentColor.asColor(),
            if (defaults.isDefault(3)) Color.Unspecified else titleContentColor.asColor(),
            if (defaults.isDefault(4)) Color.Unspecified else actionIconContentColor.asColor(),
        )
    }
}
