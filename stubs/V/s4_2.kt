// Shim: V.s4_2 is a class of androidx.compose.material3 merged by R8: Card (c, d), CardDefaults.cardColors (o), Button (b),
// TextButton (m), IconButton (h), IconButtonDefaults.iconButtonColors (C), HorizontalDivider (f), RadioButtonDefaults.colors (r),
// MaterialTheme.colorScheme / typography (w, A) and the motion scheme's spec lookup (E); called in compiled form.
// Version notes: the code was made against a Material3 whose IconButton has a shape parameter (index 5) and which has a
// MotionScheme (E); 1.3.1 has neither: IconButton keeps its own (circle) shape, and E gives the springs of the standard
// motion scheme.
package V

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import shim.compose.asColor
import shim.compose.callComposable
import shim.compose.isDefault

/**
 * Forwards compiled-form Material3 calls to the source API. A parameter whose defaults bit is set
 * gets the library's own default, and most nullable object arguments also fall back to that
 * default when null. The changed flags are not passed on. E ignores its composer and reads its
 * springs from a fixed table.
 */
@Suppress("UNCHECKED_CAST")
object s4_2 {
    /**
     * A null modifier counts as default even when its bit is clear. The index is the modifier's
     * place in the mask: 0 when it is the first parameter, 1 after onClick.
     */
    private fun Modifier?.orDefault(defaults: Int, index: Int): Modifier =
        if (defaults.isDefault(index) || this == null) Modifier else this

    /** Card(modifier, shape, colors, elevation, border, content) */
    @JvmStatic fun c(
        modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.callComposable {
        Card(
            modifier.orDefault(defaults, 0),
            if (defaults.isDefault(1) || shape == null) CardDefaults.shape else shape,
            if (defaults.isDefault(2) || colors == null) CardDefaults.cardColors() else colors,
            if (defaults.isDefault(3) || elevation == null) CardDefaults.cardElevation() else elevation,
            if (defaults.isDefault(4)) null else border,
            content as @Composable ColumnScope.() -> Unit,
        )
    }

    /** Card(onClick, modifier, enabled, shape, colors, elevation, border, interactionSource, content) */
    @JvmStatic fun d(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: CardColors?, elevation: CardElevation?,
        border: BorderStroke?, interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.callComposable {
        Card(
            { onClick.invoke() },
            modifier.orDefault(defaults, 1),
            if (defaults.isDefault(2)) true else enabled,
            if (defaults.isDefault(3) || shape == null) CardDefaults.shape else shape,
            if (defaults.isDefault(4) || colors == null) CardDefaults.cardColors() else colors,
            if (defaults.isDefault(5) || elevation == null) CardDefaults.cardElevation() else elevation,
            if (defaults.isDefault(6)) null else border,
            if (defaults.isDefault(7)) null else interactionSource,
            content as @Composable ColumnScope.() -> Unit,
        )
    }

    /** CardDefaults.cardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor); R8 dropped the last argument */
    @JvmStatic fun o(containerColor: Long, contentColor: Long, disabledContainerColor: Long, composer: Composer, changed: Int, defaults: Int): CardColors =
        composer.callComposable {
            CardDefaults.cardColors(
                if (defaults.isDefault(0)) Color.Unspecified else containerColor.asColor(),
                if (defaults.isDefault(1)) Color.Unspecified else contentColor.asColor(),
                if (defaults.isDefault(2)) Color.Unspecified else disabledContainerColor.asColor(),
            )
        }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content) */
    @JvmStatic fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: Any?,
        border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.callComposable {
        // This stub also accepts an I_2.Elevation here and converts it with resolve(), whereas the
        // library's Button takes only a ButtonElevation.
        Button(
            { onClick.invoke() },
            modifier.orDefault(defaults, 1),
            if (defaults.isDefault(2)) true else enabled,
            if (defaults.isDefault(3) || shape == null) ButtonDefaults.shape else shape,
            if (defaults.isDefault(4) || colors == null) ButtonDefaults.buttonColors() else colors,
            if (defaults.isDefault(5)) ButtonDefaults.buttonElevation()
            else if (elevation is I_2.Elevation) elevation.resolve() else elevation as ButtonElevation?,
            if (defaults.isDefault(6)) null else border,
            if (defaults.isDefault(7) || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
            if (defaults.isDefault(8)) null else interactionSource,
            content as @Composable RowScope.() -> Unit,
        )
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content) */
    @JvmStatic fun m(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.callComposable {
        TextButton(
            { onClick.invoke() },
            modifier.orDefault(defaults, 1),
            if (defaults.isDefault(2)) true else enabled,
            if (defaults.isDefault(3) || shape == null) ButtonDefaults.textShape else shape,
            if (defaults.isDefault(4) || colors == null) ButtonDefaults.textButtonColors() else colors,
            if (defaults.isDefault(5)) null else elevation,
            if (defaults.isDefault(6)) null else border,
            if (defaults.isDefault(7) || contentPadding == null) ButtonDefaults.TextButtonContentPadding else contentPadding,
            if (defaults.isDefault(8)) null else interactionSource,
            content as @Composable RowScope.() -> Unit,
        )
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content); 1.3.1 has no shape parameter */
    @JvmStatic fun h(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: MutableInteractionSource?,
        shape: Shape?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.callComposable {
        IconButton(
            { onClick.invoke() },
            modifier.orDefault(defaults, 1),
            if (defaults.isDefault(2)) true else enabled,
            if (defaults.isDefault(3) || colors == null) IconButtonDefaults.iconButtonColors() else colors,
            if (defaults.isDefault(4)) null else interactionSource,
            content as @Composable () -> Unit,
        )
    }

    /** IconButtonDefaults.iconButtonColors(containerColor, contentColor) */
    @JvmStatic fun C(containerColor: Long, contentColor: Long, composer: Composer): IconButtonColors =
        composer.callComposable { IconButtonDefaults.iconButtonColors(containerColor.asColor(), contentColor.asColor()) }

    /** HorizontalDivider(modifier, thickness, color) */
    @JvmStatic fun f(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.callComposable {
            HorizontalDivider(
                modifier.orDefault(defaults, 0),
                if (defaults.isDefault(1)) DividerDefaults.Thickness else thickness.dp,
                if (defaults.isDefault(2)) DividerDefaults.color else color.asColor(),
            )
        }

    /** RadioButtonDefaults.colors(selectedColor, unselectedColor) */
    @JvmStatic fun r(selectedColor: Long, unselectedColor: Long, composer: Composer): RadioButtonColors =
        composer.callComposable { RadioButtonDefaults.colors(selectedColor.asColor(), unselectedColor.asColor()) }

    /** MaterialTheme.colorScheme */
    @JvmStatic fun w(composer: Composer): ColorScheme = composer.callComposable { MaterialTheme.colorScheme }

    /** MaterialTheme.typography */
    @JvmStatic fun A(composer: Composer): Typography = composer.callComposable { MaterialTheme.typography }

    /** MotionSchemeKeyTokens.value(): the spec of the standard motion scheme for that key (held as a spec of Any?, like
     *  the code's other specs) */
    @JvmStatic fun E(key: c0.I_2, composer: Composer): SpringSpec<Any?> = when (key) {
        // No theme in the composition is read, so only the key decides which of these six springs
        // is returned.
        c0.I_2.DefaultSpatial -> spring(dampingRatio = 0.9f, stiffness = 700f)
        c0.I_2.FastSpatial -> spring(dampingRatio = 0.9f, stiffness = 1400f)
        c0.I_2.SlowSpatial -> spring(dampingRatio = 0.9f, stiffness = 300f)
        c0.I_2.DefaultEffects -> spring(dampingRatio = 1f, stiffness = 1600f)
        c0.I_2.FastEffects -> spring(dampingRatio = 1f, stiffness = 3800f)
        c0.I_2.SlowEffects -> spring(dampingRatio = 1f, stiffness = 800f)
    }
}
