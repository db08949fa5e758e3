/*
 * Draws content for a task color. It reads p2 as the changed int and skips its body when nothing
 * has changed and the composer is skipping. Kind 1 calls TaskColorSwatches.ColorSwatch. Other
 * kinds pass the result of ComposeHelpers.ComposableCardTone to another composable.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.events.ComposeHelpers;
import app.injection.ComposeLambdaHolder;
import app.palette.TaskColor;
import app.swatches.TaskColorSwatches;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda for a task color, selected by {@code kind}; skips when nothing changed.
 */
public final class PreviewComposable implements Function2 {
    public final int kind;

    public final boolean enabled;

    public final TaskColor state;

    /**
     * Takes kind explicitly; the two-argument constructor below always sets kind 1.
     */
    public PreviewComposable(int kind, TaskColor state, boolean enabled) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
    }

    public PreviewComposable(TaskColor state, boolean enabled) {
        this.kind = 1;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The fields are copied into locals once, before the switch, because every branch reads
        // the same color and flag.
        boolean isTaskAccent = this.enabled;
        Unit localUnit = Unit.INSTANCE;
        TaskColor state = this.state;
        Composer composer = (Composer) p1;
        switch (this.kind) {
            case 0: {
                // Skips only when the low two bits of p2 equal 2 and the composer reports that it
                // is skipping. For example, p2 = 6 gives 6 & 3 = 2 and can skip, while p2 = 3
                // gives 3 and always draws. The cast requires the composer to be a ComposerImpl.
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return localUnit;
                    }
                }

                V.F_2.a_2.a(null, 0.0F, 0.0F, null, ComposeHelpers.ComposableCardTone(state, isTaskAccent), composer, 196608, 15);
                return localUnit;
            }
            case 1: {
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return localUnit;
                    }
                }
                l0.c_2 lambda = ComposeLambdaHolder.lambda;
                int lastFlags = 384;
                // The arguments go in the order flags, composer, color, flag, with the composer
                // not in last place.
                TaskColorSwatches.ColorSwatch(lastFlags, composer, state, isTaskAccent);
                return localUnit;
            }
            // Any kind other than 0 or 1 reaches this branch and does the same as kind 0.
            default: {
                if ((((Number) p2).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return localUnit;
                    }
                }

                V.F_2.a_2.a(null, 0.0F, 0.0F, null, ComposeHelpers.ComposableCardTone(state, isTaskAccent), composer, 196608, 15);
                return localUnit;
            }
        }
    }
}
