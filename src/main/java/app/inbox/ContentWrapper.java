/*
 * Composable adapter that forwards its captured entity, two flags and click handler to
 * EnergyLevelSelected.render on every invocation.
 */
package app.inbox;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ContentWrapper implements Function2 {
    public final InboxTaskViewEntity state;
    public final boolean enabled;
    public final boolean visible;
    public final Function1 onClick;
    public final int flags;

    public ContentWrapper(final InboxTaskViewEntity state, final boolean enabled, final boolean visible, final Function1 onClick, final int flags) {
        this.state = state;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final Composer composer1 = (Composer)composer;
        ((Integer)changed).intValue();
        // The incoming changed value is unboxed and discarded. render gets the stored flags with
        // bit 1 set, passed through d0.b_2.G, so its value never depends on the caller's mask.
        final int updatedFlags = d0.b_2.G(this.flags | 1);
        EnergyLevelSelected.render(this.state, this.enabled, this.visible, this.onClick, composer1, updatedFlags);
        return Unit.INSTANCE;
    }
}
