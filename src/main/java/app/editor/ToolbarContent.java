/*
 * Stateless composable lambda, shared through INSTANCE, that resolves a string resource and passes
 * it, with a color from the current ColorScheme and a style from the current Typography, to
 * V.I5_2.d.
 */
package app.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public static final ToolbarContent INSTANCE = new ToolbarContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the change flags equal 2 and the composer is skipping, the
        // group is skipped; otherwise the content is emitted again.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            V.I5_2.d(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131822595, composer, 0), null, V.Y0_2Kt.getO((androidx.compose.material3.ColorScheme) composerImpl.consume(V.A0_2.a)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, V.I6_2Kt.getH((androidx.compose.material3.Typography) composerImpl.consume(V.j6_2.a)), composer, 0, 0, 131066);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
