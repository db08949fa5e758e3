// Shim: V.D1_2 is androidx.compose.material3.DatePickerKt (b = DatePicker), called in compiled form. The code's Material3
// takes (state, modifier, dateFormatter, colors, title, headline, showModeToggle, focusRequester); 1.3.1 has no
// focusRequester. R8 dropped the default mask: null stands for the modifier / formatter / colours defaults, while the
// null title and headline and the false showModeToggle are taken as given.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package V

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import shim.compose.callComposable

@Suppress("UNCHECKED_CAST")
object D1_2 {
    /** DatePicker(state, modifier, dateFormatter, colors, title, headline, showModeToggle, focusRequester) */
    @JvmStatic fun b(
        state: DatePickerState, modifier: Modifier?, dateFormatter: DatePickerFormatter?, colors: DatePickerColors?, title: Any?,
        headline: Any?, showModeToggle: Boolean, focusRequester: Any?, composer: Composer, changed: Int,
    ) = composer.callComposable {
        DatePicker(
            state,
            modifier ?: Modifier,
            dateFormatter ?: DatePickerDefaults.dateFormatter(),
            title as (@Composable () -> Unit)?,
            headline as (@Composable () -> Unit)?,
            showModeToggle,
            colors ?: DatePickerDefaults.colors(),
        )
    }
}
