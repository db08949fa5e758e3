/*
 * Holds every argument of TimelineComposables.showProgressCounter so the call can be made again
 * from a Composer and an integer alone. invoke passes the stored values through unchanged, except
 * the change flags, which get bit 0 set and go through b_2.G.
 */
package app.settings;

import app.timeline.TimelineComposables;

import androidx.compose.runtime.Composer;

import d0.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExtendedParamsComposable implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final int width;
    public final int height;
    public final long color;
    public final Function0 content;
    public final int changedFlags;
    public final int defaultFlags;

    public ExtendedParamsComposable(boolean enabled, boolean checked, int width, int height, long color, Function0 content, int changedFlags, int defaultFlags) {
        this.enabled = enabled;
        this.checked = checked;
        this.width = width;
        this.height = height;
        this.color = color;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int updatedChanged = b_2.G(changedFlags | 1);
        TimelineComposables.showProgressCounter(enabled, checked, width, height, color, content, composer, updatedChanged, defaultFlags);
        return Unit.INSTANCE;
    }
}
