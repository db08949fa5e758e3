/*
 * Restart lambda for SectionComposables.renderToggle: it keeps the checked value, the callback and
 * two flag ints, and each invoke reruns renderToggle with them, ignoring the incoming flags.
 */
package app.ui;

import app.section.SectionComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForwardingComposable implements Function2 {
    public final boolean $checked;
    public final int $changed;
    public final Function0 $onCheckedChange;
    public final int $$dirty;

    public ForwardingComposable(int changed, int dirty, Function0 onCheckedChange, boolean checked) {
        this.$checked = checked;
        this.$changed = changed;
        this.$onCheckedChange = onCheckedChange;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Only dirty gets its low bit set and goes through d0.b_2.G; the changed field is passed
        // unaltered as the first argument.
        int $changed = d0.b_2.G(this.$$dirty | 1);
        boolean checked = this.$checked;
        SectionComposables.renderToggle(this.$changed, $changed, $composer, this.$onCheckedChange, checked);
        return Unit.INSTANCE;
    }
}
