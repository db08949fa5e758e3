// Shim: ab.b_2 is androidx.compose.animation.CrossfadeKt (k = Crossfade(targetState, modifier, animationSpec, label, content)),
// called in compiled form. R8 dropped the default mask; the code passes null for the modifier it leaves to the default.
package ab;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class b_2 {
    private b_2() {}

    @SuppressWarnings("unchecked")
    public static void k(Object targetState, Modifier modifier, FiniteAnimationSpec animationSpec, String label, Function3 content,
                         Composer composer, int changed) {
        CrossfadeKt.Crossfade(targetState, modifier, (FiniteAnimationSpec<Float>) animationSpec, label, content, composer, changed,
            modifier == null ? 2 : 0);
    }
}
