/*
 * Composable body that shows AppContent. It skips only when the low two bits of the changed flags
 * equal 2 and the composer reports skipping; e.g. flags 6 give 6 & 3 = 2, while flags 0 or 1
 * always draw.
 */
package app.injection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import screens.ComposeScreensKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).getSkipping()) {
            ComposeScreensKt.AppContent(composer, 0);
            return Unit.INSTANCE;
        }
        composerImpl.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
