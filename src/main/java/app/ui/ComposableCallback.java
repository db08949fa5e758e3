/*
 * Holds either a Modifier and a callback or a task symbol and a task response, together with a
 * boolean and a long. When invoke is called with a Composer and an Integer, it calls one of three
 * composables with these values. The first constructor serves kinds 0 and 1, and the second always
 * sets kind 2, whose values reach the default branch.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import api.response.TaskResponse;
import app.events.ComposeHelpers;
import app.model.TaskSymbol;
import app.tasks.AbstractDecoder;
import app.ui.compose2.ComposeScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes one of several composables, selected by {@code kind}.
 */
public final class ComposableCallback implements Function2 {
    public final int kind;

    /**
     * context and callback are typed Object because kinds 0 and 1 store a Modifier and a Function0
     * here, while kind 2 stores a TaskSymbol and a TaskResponse.
     */
    public final Object context;

    public final Object callback;

    public final boolean enabled;

    public final long timeMillis;

    public final int flags;

    /**
     * kind comes from the caller. With 0 or 1 the values go to ToggleRow or IconActionButton. Any
     * other value reaches the default branch, which casts context to TaskSymbol and throws
     * ClassCastException when given a Modifier.
     */
    public ComposableCallback(androidx.compose.ui.Modifier context, boolean enabled, long timeMillis, Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.context = context;
        this.enabled = enabled;
        this.timeMillis = timeMillis;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Sets bit 0 before updateChangedFlags rewrites the value; for example, flags 4
                // goes in as 5. The Integer in p2 is unboxed only so that a null or wrong type
                // throws.
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ComposeHelpers.ToggleRow((androidx.compose.ui.Modifier) context, this.enabled, this.timeMillis, (Function0) callback, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AbstractDecoder.IconActionButton((androidx.compose.ui.Modifier) context, this.enabled, this.timeMillis, (Function0) callback, composer, lastFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // In this branch the two object values come first and the boolean and the long
                // follow, unlike the other two branches.
                ComposeScreensKt.renderContent((TaskSymbol) context, (TaskResponse) callback, this.enabled, this.timeMillis, composer, lastFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always sets kind 2, so instances built here always take the default branch.
     */
    public ComposableCallback(TaskSymbol context, TaskResponse callback, boolean enabled, long timeMillis, int flags) {
        this.kind = 2;
        this.context = context;
        this.callback = callback;
        this.enabled = enabled;
        this.timeMillis = timeMillis;
        this.flags = flags;
    }
}
