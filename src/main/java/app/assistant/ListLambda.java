/*
 * Re-invokes a composable function with the same modifier, item list, three callbacks and index
 * each time it is called with a composer. The incoming changed argument is ignored: the stored
 * flags are passed with bit 0 set through ComposerKt.changedFlags, and index goes last, unchanged.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class ListLambda implements Function2 {

    public final Modifier modifier;
    public final List items;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final int flags;
    /**
     * Passed through as the final argument without conversion, unlike flags.
     */
    public final int index;

    public ListLambda(Modifier modifier, List items, Function1 onSelect, Function0 onDismiss, Function0 onConfirm, int flags, int index) {
        this.modifier = modifier;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        io.sentry.config.a.a(modifier, items, onSelect, onDismiss, onConfirm, $composer, ComposerKt.changedFlags(flags | 1), index);
        return Unit.INSTANCE;
    }

}
