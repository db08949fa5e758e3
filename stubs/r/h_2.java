// Shim: r.h_2 is androidx.compose.animation.core.AnimateAsStateKt (b = animateFloatAsState(targetValue, animationSpec, label)),
// called in compiled form; R8 dropped the visibilityThreshold and finishedListener arguments, which the mask leaves to the defaults.
package r;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class h_2 {
    private h_2() {}

    @SuppressWarnings("unchecked")
    public static State<Float> b(float targetValue, AnimationSpec animationSpec, String label, Composer composer, int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, (AnimationSpec<Float>) animationSpec, 0.01f, label, null, composer, changed, defaults);
    }
}
