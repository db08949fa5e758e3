/*
 * Re-runs one of three composables with the same captured arguments each time it is called with a
 * composer. Kind 0 selects FeedbackSection, kind 1 ColorFeedbackForm, and any other kind
 * InfoBanner. The changed argument given to invoke is ignored; each call instead passes the stored
 * flags with bit 0 set, through ComposerKt.changedFlags.
 */
package app.assistant;

import app.ui.common.UiHelpersKt;
import app.ui2.UiComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;

public final class ActionDispatchLambda implements Function2 {

    public final int kind;

    public final int flags;

    public final Function1 onAction;
    public final Function0 onDone;

    public final boolean enabled;

    public ActionDispatchLambda(boolean enabled, Function1 onAction, Function0 onDone, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onAction = onAction;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Each branch casts the first argument to Composer, so invoke must receive a Composer; a
        // kind of 5 or -1 both land on InfoBanner.
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) composer;
                UiHelpersKt.FeedbackSection(enabled, onAction, onDone, $composer, ComposerKt.changedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) composer;
                UiHelpersKt.ColorFeedbackForm(enabled, onAction, onDone, $composer2, ComposerKt.changedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                Composer $composer3 = (Composer) composer;
                UiComposables.InfoBanner(enabled, onAction, onDone, $composer3, ComposerKt.changedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
