// Shim: V.l3_2 is androidx.compose.material3.ModalBottomSheetKt (f = rememberModalBottomSheetState, a = ModalBottomSheet),
// called in compiled form. The code's Material3 has ModalBottomSheet's sheetGesturesEnabled (1.3.1 has none) and R8 dropped
// its default mask, so its null / 0 arguments stand for the defaults.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package V

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import shim.compose.asColor
import shim.compose.callComposable
import shim.compose.isDefault

@Suppress("UNCHECKED_CAST")
object l3_2 {
    /** rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange) */
    @JvmStatic fun f(skipPartiallyExpanded: Boolean, composer: Composer, changed: Int, defaults: Int): SheetState =
        composer.callComposable { rememberModalBottomSheetState(if (defaults.isDefault(0)) false else skipPartiallyExpanded) }

    /** ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, sheetGesturesEnabled, shape, containerColor,
     *  contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content) */
    @JvmStatic fun a(
        onDismissRequest: Function0<*>, modifier: Modifier?, sheetState: SheetState?, sheetMaxWidth: Float, sheetGesturesEnabled: Boolean,
        shape: Shape?, containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        contentWindowInsets: Any?, properties: ModalBottomSheetProperties?, content: Any, composer: Composer, changed: Int, changed1: Int,
    ) = composer.callComposable {
        // A 0L or 16L colour gives the default and a 0f sheetMaxWidth gives SheetMaxWidth, so
        // those values cannot reach the sheet as given.
        val container = if (containerColor == 0L || containerColor == 16L) BottomSheetDefaults.ContainerColor else containerColor.asColor()
        // sheetGesturesEnabled is not passed on, and dragHandle goes through as given, so a null
        // here shows no drag handle rather than the library's default one.
        ModalBottomSheet(
            { onDismissRequest.invoke() },
            modifier ?: Modifier,
            sheetState ?: rememberModalBottomSheetState(),
            if (sheetMaxWidth == 0f) BottomSheetDefaults.SheetMaxWidth else sheetMaxWidth.dp,
            shape ?: BottomSheetDefaults.ExpandedShape,
            container,
            if (contentColor == 0L || contentColor == 16L) contentColorFor(container) else contentColor.asColor(),
            tonalElevation.dp,
            if (scrimColor == 0L || scrimColor == 16L) BottomSheetDefaults.ScrimColor else scrimColor.asColor(),
            dragHandle as (@Composable () -> Unit)?,
            if (contentWindowInsets == null) ({ BottomSheetDefaults.windowInsets }) else contentWindowInsets as @Composable () -> WindowInsets,
            properties ?: ModalBottomSheetDefaults.properties,
            content as @Composable ColumnScope.() -> Unit,
        )
    }
}
