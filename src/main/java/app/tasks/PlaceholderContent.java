/*
 * Two shared composable bodies selected by variant. ERROR (0) passes a resolved string resource to
 * I5_2.d. LOADING (1) passes ComposableSingletons.errorItemContent, which wraps ERROR, to V.y_2.d
 * along with a color derived from the current ColorScheme. Both take a Composer and an int flags
 * value and return Unit.
 */
package app.tasks;

import V.I5_2;
import V.b6_2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderContent implements Function2 {
    public final int variant;
    public static final PlaceholderContent ERROR = new PlaceholderContent(0);
    public static final PlaceholderContent LOADING = new PlaceholderContent(1);


    public PlaceholderContent(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (this.variant != 0) {
            Composer composer = (Composer) obj;
            // The body is skipped only when the low two flag bits equal 2 and the composer reports
            // skipping. For example, flags 6 gives 6 & 3 = 2 and may skip, while flags 3 always
            // renders.
            if ((((Number) obj2).intValue() & 3) == 2) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            }
            l0.c_2 content = ComposableSingletons.errorItemContent;
            float padding = b6_2.a_2;
            androidx.compose.runtime.ProvidableCompositionLocal colorsLocal = V.A0_2.a;
            // The color comes from the ColorScheme read out of the composition local, resolved for
            // the Background token.
            V.y_2.d(content, null, null, null, 0.0F, null,
                    b6_2.c(V.A0_2.e((androidx.compose.material3.ColorScheme) ((ComposerImpl) composer).consume(colorsLocal), androidx.compose.material3.tokens.ColorSchemeKeyTokens.Background), 0L, 0L, 0L, 0L, 0L, composer, 62), null, composer, 6, 190);
            return Unit.INSTANCE;
        }
        Composer composer2 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl2 = (ComposerImpl) composer2;
            if (composerImpl2.getSkipping()) {
                composerImpl2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        I5_2.d(StringResources_androidKt.stringResource(2131820813, composer2, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer2, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
