// Shim: z.f_2 is a class of androidx.compose.foundation.layout merged by R8: Spacer (SpacerKt), WindowInsets.asPaddingValues (WindowInsetsKt) and the window-insets padding modifiers (WindowInsetsPadding_androidKt).
package z;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class f_2 {
    private f_2() {}

    /** Spacer(modifier) */
    public static void d(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** WindowInsets.asPaddingValues() */
    public static PaddingValues f(WindowInsets insets, Composer composer) {
        return WindowInsetsKt.asPaddingValues(insets, composer, 0);
    }

    /** Modifier.navigationBarsPadding() */
    public static Modifier m(Modifier modifier) {
        return WindowInsetsPadding_androidKt.navigationBarsPadding(modifier);
    }

    /** Modifier.statusBarsPadding(), on Modifier (R8 dropped the constant receiver) */
    public static Modifier n() {
        return WindowInsetsPadding_androidKt.statusBarsPadding(Modifier.Companion);
    }
}
