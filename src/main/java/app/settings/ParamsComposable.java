/*
 * Captures the arguments of TimelineComposables.showEnergyPoints so that call can be repeated from
 * just a Composer and an integer. invoke forwards the MutableIntState, index, duration and enabled
 * unchanged and ignores its own integer argument. It passes changedFlags with bit 0 set through
 * b_2.G as the changed value.
 */
package app.settings;

import app.timeline.TimelineComposables;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableIntState;
import d0.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsComposable implements Function2 {
    public final androidx.compose.runtime.MutableIntState state;
    public final int index;
    public final long duration;
    public final boolean enabled;
    public final int changedFlags;

    public ParamsComposable(androidx.compose.runtime.MutableIntState state, int index, long duration, boolean enabled, int changedFlags) {
        this.state = state;
        this.index = index;
        this.duration = duration;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        int updatedChanged = b_2.G(changedFlags | 1);
        TimelineComposables.showEnergyPoints(state, index, duration, enabled, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
