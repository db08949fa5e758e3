// Shim: V.v0_2 is androidx.compose.material3.ChipKt (d = FilterChip), called in compiled form. R8 dropped the default mask;
// the code passes null / false for what it leaves to the defaults.
package V

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import shim.compose.callComposable

@Suppress("UNCHECKED_CAST")
object v0_2 {
    /** FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation, border, interactionSource) */
    @JvmStatic fun d(
        selected: Boolean, onClick: Function0<*>, label: Any, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?,
        shape: Shape?, colors: SelectableChipColors?, elevation: SelectableChipElevation?, border: BorderStroke?,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, changed1: Int,
    ) = composer.callComposable {
        FilterChip(
            selected,
            { onClick.invoke() },
            label as @Composable () -> Unit,
            modifier ?: Modifier,
            true,
            leadingIcon as (@Composable () -> Unit)?,
            trailingIcon as (@Composable () -> Unit)?,
            shape ?: FilterChipDefaults.shape,
            colors ?: FilterChipDefaults.filterChipColors(),
            elevation ?: FilterChipDefaults.filterChipElevation(),
            border ?: FilterChipDefaults.filterChipBorder(true, selected),
            interactionSource,
        )
    }
}
