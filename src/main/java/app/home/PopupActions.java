/*
 * Zero-argument callback that forwards the end of a drag to the current TimelineDragCallback. Kind
 * 0 calls onDrop, and any other kind calls onCancel.
 */
package app.home;

import app.task.DragBounds;
import app.task.TimelineDragCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupActions implements Function0 {

    public final int kind;
    public final DragBounds dragBounds;

    public PopupActions(DragBounds dragBounds, int kind) {
        this.kind = kind;
        this.dragBounds = dragBounds;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback is read from dragBounds.callback at call time, not at construction,
                // so it follows whichever callback is current. When none is set, nothing happens
                // and Unit is still returned.
                TimelineDragCallback timelineDragCallback = (TimelineDragCallback) this.dragBounds.callback.getValue();
                if (timelineDragCallback != null) {
                    timelineDragCallback.onDrop();
                }
                return Unit.INSTANCE;
            default:
                TimelineDragCallback timelineDragCallback2 = (TimelineDragCallback) this.dragBounds.callback.getValue();
                if (timelineDragCallback2 != null) {
                    timelineDragCallback2.onCancel();
                }
                return Unit.INSTANCE;
        }
    }
}
