// Shim: V.B5_2 is androidx.compose.material3.TextFieldDefaults (a_2 = the object; c = colors; b = DecorationBox), called in
// compiled form.
package V

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import shim.compose.asColor
import shim.compose.callComposable
import shim.compose.isDefault

/**
 * b resolves masked arguments and calls DecorationBox without the caller's changed and changed1
 * flags, which compiled composables use for skipping; it also takes a null shape, colors,
 * contentPadding or container as the default even when the mask bit is clear, and c ignores its
 * third colour argument whatever the mask holds.
 */
@Suppress("UNCHECKED_CAST")
class B5_2 private constructor() {
    /** DecorationBox(value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError, label,
     *  placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, shape, colors, contentPadding, container) */
    @OptIn(ExperimentalMaterial3Api::class)
    fun b(
        value: String, innerTextField: Any, enabled: Boolean, singleLine: Boolean, visualTransformation: VisualTransformation,
        interactionSource: InteractionSource, isError: Boolean, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?,
        prefix: Any?, suffix: Any?, supportingText: Any?, shape: Shape?, colors: TextFieldColors?, contentPadding: PaddingValues?,
        container: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.callComposable {
        TextFieldDefaults.DecorationBox(
            value,
            innerTextField as @Composable () -> Unit,
            enabled,
            singleLine,
            visualTransformation,
            interactionSource,
            if (defaults.isDefault(6)) false else isError,
            if (defaults.isDefault(7)) null else label as (@Composable () -> Unit)?,
            if (defaults.isDefault(8)) null else placeholder as (@Composable () -> Unit)?,
            if (defaults.isDefault(9)) null else leadingIcon as (@Composable () -> Unit)?,
            if (defaults.isDefault(10)) null else trailingIcon as (@Composable () -> Unit)?,
            if (defaults.isDefault(11)) null else prefix as (@Composable () -> Unit)?,
            if (defaults.isDefault(12)) null else suffix as (@Composable () -> Unit)?,
            if (defaults.isDefault(13)) null else supportingText as (@Composable () -> Unit)?,
            if (defaults.isDefault(14) || shape == null) TextFieldDefaults.shape else shape,
            if (defaults.isDefault(15) || colors == null) TextFieldDefaults.colors() else colors,
            if (defaults.isDefault(16) || contentPadding == null) {
                if (label == null) TextFieldDefaults.contentPaddingWithoutLabel() else TextFieldDefaults.contentPaddingWithLabel()
            } else contentPadding,
            if (defaults.isDefault(17) || container == null) {
                { TextFieldDefaults.Container(enabled, isError, interactionSource, Modifier, colors ?: TextFieldDefaults.colors(), shape ?: TextFieldDefaults.shape) }
            } else container as @Composable () -> Unit,
        )
    }

    companion object {
        /** TextFieldDefaults */
        @JvmField val a_2 = B5_2()

        /** colors(focusedContainerColor, unfocusedContainerColor, -, focusedIndicatorColor, unfocusedIndicatorColor): the five
         *  arguments R8 kept of colors' parameters 4, 5, (a defaulted one), 11 and 12; every other colour takes its default */
        @JvmStatic fun c(
            focusedContainerColor: Long, unfocusedContainerColor: Long, unused: Long, focusedIndicatorColor: Long,
            unfocusedIndicatorColor: Long, composer: Composer, defaults: Int,
        ): TextFieldColors = composer.callComposable {
            TextFieldDefaults.colors(
                focusedContainerColor = if (defaults.isDefault(4)) Color.Unspecified else focusedContainerColor.asColor(),
                unfocusedContainerColor = if (defaults.isDefault(5)) Color.Unspecified else unfocusedContainerColor.asColor(),
                focusedIndicatorColor = if (defaults.isDefault(11)) Color.Unspecified else focusedIndicatorColor.asColor(),
                unfocusedIndicatorColor = if (defaults.isDefault(12)) Color.Unspecified else unfocusedIndicatorColor.asColor(),
            )
        }
    }
}
