/*
 * Passes the stored ShowAsInbox target to the callback when invoked; both branches do the same
 * thing, so kind has no effect on behavior.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NestedInvokeAction implements Function0 {

    public final int kind;
    public final Function1 callback;

    public final ShowAsInbox target;

    public NestedInvokeAction(Function1 callback, ShowAsInbox target, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind reach the same call, so any kind value is accepted.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.target);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.target);
                return Unit.INSTANCE;
        }
    }

}
