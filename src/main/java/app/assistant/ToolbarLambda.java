/*
 * Re-invokes r0_2.a with the thirteen values captured at construction each time it is called with
 * a composer, ignoring the changed argument of invoke. Two flag words go along with them: flagsA
 * with bit 0 set and flagsB as stored, each passed through ComposerKt.changedFlags.
 */
package app.assistant;

import app.telrovel.InputViewUiState;
import com.google.android.gms.internal.play_billing.r0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ChatSettings;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;
import androidx.compose.ui.Modifier;

public final class ToolbarLambda implements Function2 {

    public final Modifier modifier;

    public final InputViewUiState style;

    public final boolean enabledFlag;

    public final boolean selectedFlag;

    public final boolean checkedFlag;

    public final ChatSettings state;

    public final float elevation;
    public final Function1 onClick;
    public final Function1 onLongClick;

    public final Function0 onOpen;

    public final Function0 onClose;

    public final Function0 onCancel;

    public final Function0 onReset;
    /**
     * flagsA is the only flag word that gets bit 0 added; flagsB is converted without it, so the
     * two must not be swapped.
     */
    public final int flagsA;
    public final int flagsB;

    /**
     * Arguments are stored in the same order in which they are later passed, so constructor order
     * and call order match one to one.
     */
    public ToolbarLambda(Modifier modifier, InputViewUiState style, boolean enabledFlag, boolean selectedFlag, boolean checkedFlag, ChatSettings state, float elevation, Function1 onClick, Function1 onLongClick, Function0 onOpen, Function0 onClose, Function0 onCancel, Function0 onReset, int flagsA, int flagsB) {
        this.modifier = modifier;
        this.style = style;
        this.enabledFlag = enabledFlag;
        this.selectedFlag = selectedFlag;
        this.checkedFlag = checkedFlag;
        this.state = state;
        this.elevation = elevation;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onCancel = onCancel;
        this.onReset = onReset;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        r0_2.a(modifier, style, enabledFlag, selectedFlag, checkedFlag, state, elevation, onClick, onLongClick, onOpen, onClose, onCancel, onReset, $composer, ComposerKt.changedFlags(flagsA | 1), ComposerKt.changedFlags(flagsB));
        return Unit.INSTANCE;
    }

}
