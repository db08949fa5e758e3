// Shim: v.D1_2 is a class of androidx.compose.foundation.gestures merged by R8: ScrollExtensionsKt (a = animateScrollBy(value,
// spec), d = animateScrollBy(value) with the default spring) and ForEachGestureKt (c = awaitEachGesture; over v.E_2, the
// block of detectDragGesturesAfterLongPress, that function); suspend functions in their compiled form.
package v;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.foundation.gestures.ScrollExtensionsKt;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class D1_2 {
    private D1_2() {}

    /** animateScrollBy(value, animationSpec) */
    @SuppressWarnings("unchecked")
    public static Object a(ScrollableState state, float value, AnimationSpec spec, Continuation continuation) {
        return ScrollExtensionsKt.animateScrollBy(state, value, (AnimationSpec<Float>) spec, continuation);
    }

    /** animateScrollBy(value), with the default spring() */
    @SuppressWarnings("unchecked")
    public static Object d(ScrollableState state, float value, Continuation continuation) {
        return ScrollExtensionsKt.animateScrollBy(state, value,
            AnimationSpecKt.spring(1f, 1500f, null), continuation);
    }

    /** awaitEachGesture(block) */
    @SuppressWarnings("unchecked")
    public static Object c(PointerInputScope scope, Function2 block, Continuation continuation) {
        return ForEachGestureKt.awaitEachGesture(scope, (Function2<? super AwaitPointerEventScope, ? super Continuation<? super kotlin.Unit>, ?>) block, continuation);
    }

    /** awaitEachGesture over detectDragGesturesAfterLongPress's block: detectDragGesturesAfterLongPress */
    public static Object c(PointerInputScope scope, E_2 block, Continuation continuation) {
        return DragGestureDetectorKt.detectDragGesturesAfterLongPress(scope, block.onDragStart, block.onDragEnd, block.onDragCancel, block.onDrag, continuation);
    }
}
