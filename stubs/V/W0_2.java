// Shim: V.W0_2 is androidx.compose.material3.DatePickerDefaults (a = the object; c = ColorScheme.defaultDatePickerColors).
package V;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.runtime.Composer;

public final class W0_2 {
    private W0_2() {}

    public static final DatePickerDefaults a = DatePickerDefaults.INSTANCE;

    /** ColorScheme.defaultDatePickerColors */
    public static DatePickerColors c(ColorScheme colorScheme, Composer composer, int changed) {
        return DatePickerDefaults.INSTANCE.getDefaultDatePickerColors(colorScheme, composer, changed);
    }
}
