/*
 * Re-runs UiHelpersKt.LabeledTextField with the captured modifier, enabled flag, state holder and
 * readOnly flag whenever it is called with a composer. flags goes through ComposerKt.changedFlags
 * with bit 0 set, while extraFlags is passed as stored, without conversion.
 */
package app.assistant;

import app.ui.common.UiHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ChatSettings;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;
import androidx.compose.ui.Modifier;

public final class VisibilityLambda implements Function2 {

    public final Modifier modifier;

    public final boolean enabled;

    public final ChatSettings state;

    public final boolean readOnly;

    public final int flags;

    /**
     * Unlike flags, this word is never passed through changedFlags.
     */
    public final int extraFlags;

    public VisibilityLambda(Modifier modifier, boolean enabled, ChatSettings state, boolean readOnly, int flags, int extraFlags) {

        this.modifier = modifier;
        this.enabled = enabled;
        this.state = state;
        this.readOnly = readOnly;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        UiHelpersKt.LabeledTextField(modifier, enabled, state, readOnly, $composer, ComposerKt.changedFlags(flags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
