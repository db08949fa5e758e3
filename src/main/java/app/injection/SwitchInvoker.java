/*
 * Restart lambda for two composables: kind 0 calls AppContent and any other kind calls
 * AbstractDecoder.Header. Each gets the stored flags with the lowest bit set, passed through
 * updateChangedFlags; e.g. flags 0 pass updateChangedFlags(1). Both cases return Unit.
 */
package app.injection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.tasks.AbstractDecoder;
import screens.ComposeScreensKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SwitchInvoker implements Function2 {
    public final int flags;
    public final int kind;

    public SwitchInvoker(int i, int i2) {
        this.kind = i2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                ComposeScreensKt.AppContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                AbstractDecoder.Header(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
