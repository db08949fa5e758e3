// Shim: V.o_2 is androidx.compose.material3.AndroidMenu_androidKt (a = DropdownMenu, b = DropdownMenuItem), called in compiled form.
package V

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import shim.compose.asColor
import shim.compose.callComposable
import shim.compose.isDefault

/**
 * Forwards the compiled-form DropdownMenu and DropdownMenuItem calls to the Material3 source
 * functions. A parameter whose bit in defaults is set, as isDefault reports it, gets the library's
 * own default. A null modifier, scroll state, popup properties, shape, colours or padding also
 * falls back to that default even when its bit is clear. The changed flags are not passed on.
 */
@Suppress("UNCHECKED_CAST")
object o_2 {
    /** DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor,
     *  tonalElevation, shadowElevation, border, content) */
    @JvmStatic fun a(
        expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier?, offset: Long, scrollState: ScrollState?,
        properties: PopupProperties?, shape: Shape?, containerColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.callComposable {
        DropdownMenu(
            expanded,
            { onDismissRequest.invoke() },
            if (defaults.isDefault(2) || modifier == null) Modifier else modifier,
            if (defaults.isDefault(3)) DpOffset(0.dp, 0.dp)
            else DpOffset(Float.fromBits((offset shr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp),
            if (defaults.isDefault(4) || scrollState == null) rememberScrollState() else scrollState,
            if (defaults.isDefault(5) || properties == null) PopupProperties(focusable = true) else properties,
            if (defaults.isDefault(6) || shape == null) MenuDefaults.shape else shape,
            if (defaults.isDefault(7)) MenuDefaults.containerColor else containerColor.asColor(),
            if (defaults.isDefault(8)) MenuDefaults.TonalElevation else tonalElevation.dp,
            if (defaults.isDefault(9)) MenuDefaults.ShadowElevation else shadowElevation.dp,
            if (defaults.isDefault(10)) null else border,
            content as @Composable ColumnScope.() -> Unit,
        )
    }

    /** DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource) */
    @JvmStatic fun b(
        text: Any, onClick: Function0<*>, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: MenuItemColors?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.callComposable {
        DropdownMenuItem(
            text as @Composable () -> Unit,
            { onClick.invoke() },
            if (defaults.isDefault(2) || modifier == null) Modifier else modifier,
            if (defaults.isDefault(3)) null else leadingIcon as (@Composable () -> Unit)?,
            if (defaults.isDefault(4)) null else trailingIcon as (@Composable () -> Unit)?,
            if (defaults.isDefault(5)) true else enabled,
            if (defaults.isDefault(6) || colors == null) MenuDefaults.itemColors() else colors,
            if (defaults.isDefault(7) || contentPadding == null) MenuDefaults.DropdownMenuItemContentPadding else contentPadding,
            if (defaults.isDefault(8)) null else interactionSource,
        )
    }
}
