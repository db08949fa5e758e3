/*
 * Calls one of four button composables that share the argument shape Modifier, long, Function0.
 * When invoke is called with a Composer and an Integer, it forwards the stored values and the
 * adjusted changed flags. Kinds 0, 1 and 2 pick the inbox, delete and cancel buttons, and any
 * other value picks TextActionButton.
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
 * Restart lambda that re-invokes one of several action button composables, selected by {@code kind}.
 */
public final class ComposableDispatcher implements Function2 {
    public final int kind;


    public final androidx.compose.ui.Modifier context;

    /**
     * Passed unchanged as the second argument in every branch; this class never reads it for its
     * own use.
     */
    public final long timeMillis;

    public final Function0 callback;

    /**
     * The changed bits of the original call; no branch forwards them without first setting bit 0
     * and running them through updateChangedFlags.
     */
    public final int flags;

    public ComposableDispatcher(androidx.compose.ui.Modifier context, long timeMillis, Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.context = context;
        this.timeMillis = timeMillis;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each branch casts p1 to Composer and unboxes p2 only so that a null or non-Integer
        // second argument throws; the Integer's value is never used.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // ORing in 1 sets bit 0 before updateChangedFlags rewrites the value; for example,
                // flags 4 goes in as 5.
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ComposeHelpers.InboxActionButton(context, this.timeMillis, callback, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ComposeHelpers.DeleteActionButton(context, this.timeMillis, callback, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ComposeHelpers.CancelActionButton(context, this.timeMillis, callback, composer, lastFlags);
                return Unit.INSTANCE;
            }
            // Kinds 3 and above, and negative kinds, all reach this branch.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AbstractDecoder.TextActionButton(context, this.timeMillis, callback, composer, lastFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
