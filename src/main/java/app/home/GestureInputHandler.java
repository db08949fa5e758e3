/*
 * Pointer input handler that starts a drag-gesture detector for the timeline. It wires the start,
 * end, cancel and move callbacks to the shared DragBounds and drag state.
 */
package app.home;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.gesture.DragStartHandler;
import app.task.DragBounds;
import app.ui.lambda.CustomColorSelected;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import v.D1_2;

public final class GestureInputHandler implements PointerInputEventHandler {

    public final boolean enabled;
    public final DragBounds dragBounds;
    public final androidx.compose.runtime.MutableState dragState;

    public GestureInputHandler(boolean enabled, DragBounds dragBounds, androidx.compose.runtime.MutableState dragState) {
        this.enabled = enabled;
        this.dragBounds = dragBounds;
        this.dragState = dragState;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        boolean enabled = this.enabled;
        DragBounds dragBounds = this.dragBounds;
        // Only the start callback gets the enabled flag; the end, cancel and move callbacks are
        // built without it.
        DragStartHandler onDragStart = new DragStartHandler(dragBounds, this.dragState, enabled, 2);
        // End and cancel differ only by kind, 0 and 1, which selects onDrop or onCancel in
        // PopupActions.
        PopupActions onDragEnd = new PopupActions(dragBounds, 0);
        PopupActions onDragCancel = new PopupActions(dragBounds, 1);
        // Move events go to CustomColorSelected with kind 6, which holds both the bounds and the
        // drag state.
        CustomColorSelected onDrag = new CustomColorSelected(6, dragBounds, this.dragState);
        float threshold = v.L_2.a_2;
        // D1_2.c runs the detector built from the four callbacks in this pointer scope and may
        // return the suspension marker.
        Object objC = D1_2.c(scope, new v.E_2(onDragStart, onDragEnd, onDragCancel, onDrag, null), continuation);
        // Passing COROUTINE_SUSPENDED through lets the caller resume this handler later. Any
        // finished result is reported as Unit.
        return objC == CoroutineSingletons.COROUTINE_SUSPENDED ? objC : Unit.INSTANCE;
    }
}
