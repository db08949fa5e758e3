/*
 * Pointer-input blocks for Compose: invoke runs inside a PointerInputScope and starts one of four
 * gesture routines chosen by variant, each fed with the two captured objects. Every branch returns
 * the suspension marker unchanged when the routine suspends, and Unit otherwise, so the coroutine
 * machinery can resume the handler.
 */
package app.ui;

import androidx.compose.ui.platform.ViewConfiguration;

import V.Y1_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.timeline3.TimelineTaskViewEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import v.C1_2;
import v.D1_2;

public final class PointerInputHandler implements PointerInputEventHandler {
    // Selects which gesture handling this handler runs.
    public final int variant;
    /**
     * Runtime type depends on variant: Function1 for 0, I.p0_2 for 1, H0.g_2 for 2, and Function0
     * for the default.
     */
    public final Object el;
    /**
     * TimelineTaskViewEntity for 0, T.f0_2 for 1, I.p0_2 for 2, and Function0 for the default; the
     * I.p0_2 sits in el for variant 1 but in items for variant 2.
     */
    public final Object items;

    public PointerInputHandler(int variant, Object el, Object items) {
        this.variant = variant;
        this.el = el;
        this.items = items;
    }

    @Override
    public final Object invoke(PointerInputScope _this, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                Function1 callback = (Function1) this.el;
                TimelineTaskViewEntity entity = (TimelineTaskViewEntity) this.items;
                // null and 7 are fixed extra arguments; the callback and entity reach C1_2.d only
                // through an EventGestureDetector built with variant 2.
                Object detected = C1_2.d(_this, null, new EventGestureDetector(2, callback, entity), continuation, 7);
                return detected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : detected;
            }
            case 1: {
                T.f0_2 state = (T.f0_2) this.items;
                I.p0_2 source = (I.p0_2) this.el;
                Object collect = Ua.C_2.k(new I.K_2(_this, source, state, null), continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 2: {
                // Requires the scope to be a SuspendingPointerInputModifierNodeImpl, because any
                // other PointerInputScope throws ClassCastException here; its view configuration
                // is then wrapped in a D.r0_2.
                androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl pointerNode = (androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl) _this;
                pointerNode.getClass();
                androidx.compose.ui.platform.ViewConfiguration configuration = pointerNode.getViewConfiguration();
                D.r0_2 holder = new D.r0_2(configuration);
                H0.g_2 pointer = (H0.g_2) this.el;
                I.p0_2 source = (I.p0_2) this.items;
                Object handled = D1_2.c(_this, new T.D_2(pointer, holder, source, null), continuation);
                return handled != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : handled;
            }
            default: {
                Function0 second = (Function0) this.items;
                Function0 first = (Function0) this.el;
                Object handled = D1_2.c(_this, new Y1_2(first, second, null), continuation);
                return handled != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : handled;
            }
        }
    }
}
