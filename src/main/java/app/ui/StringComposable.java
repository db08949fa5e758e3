/*
 * Calls one of two button composables that take an icon and a label, using a stored Modifier,
 * text, Painter, long and callback, when invoke is called with a Composer and an Integer. Kind 0
 * picks ComposeHelpers.IconTextButton, and any other value picks AbstractDecoder.ButtonWithIcon.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.events.ComposeHelpers;
import app.tasks.AbstractDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes a labelled button composable, selected by {@code kind}.
 */
public final class StringComposable implements Function2 {
    public final int kind;


    public final androidx.compose.ui.Modifier context;

    public final String text;

    public final androidx.compose.ui.graphics.painter.Painter style;

    public final long timeMillis;

    public final Function0 callback;

    /**
     * The changed bits of the original call. Each branch sets bit 0 and passes the result through
     * updateChangedFlags, so flags 8 goes in as 9.
     */
    public final int flags;

    public StringComposable(androidx.compose.ui.Modifier context, String text, androidx.compose.ui.graphics.painter.Painter style, long timeMillis, Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.context = context;
        this.text = text;
        this.style = style;
        this.timeMillis = timeMillis;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Integer in p2 is only unboxed, so a null or non-Integer value throws; its value is
        // never used.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ComposeHelpers.IconTextButton(context, this.text, style, this.timeMillis, callback, composer, lastFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AbstractDecoder.ButtonWithIcon(context, this.text, style, this.timeMillis, callback, composer, lastFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
