/*
 * A no-argument callback that steps an integer held in a MutableIntState by one, with the
 * direction and bound fixed by kind. Kinds 0 and 2 step down and clamp, at 0 and 1 respectively;
 * kind 1 and every other value step up. Each call reads the state through h() and writes the
 * result back through i().
 */
package app.settings;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterStep implements Function0 {

    public final int kind;

    public final androidx.compose.runtime.MutableIntState state;

    public CounterStep(int kind, androidx.compose.runtime.MutableIntState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.MutableIntState mutableIntState = (androidx.compose.runtime.MutableIntState) this.state;
                int newValue = mutableIntState.h() - 1;
                // Example: h() returning 0 gives -1, which is raised to 0, so this counter never
                // goes below zero.
                if (newValue < 0) {
                    newValue = 0;
                }
                mutableIntState.i(newValue);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.MutableIntState mutableIntState2 = (androidx.compose.runtime.MutableIntState) this.state;
                int newValue2 = mutableIntState2.h() + 1;
                mutableIntState2.i(newValue2 <= Integer.MAX_VALUE ? newValue2 : Integer.MAX_VALUE);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.MutableIntState mutableIntState3 = (androidx.compose.runtime.MutableIntState) this.state;
                int newValue3 = mutableIntState3.h() - 1;
                // The floor is 1 here, not 0: from 1 the step yields 0, which becomes 1 again, so
                // this counter stays at least one.
                if (newValue3 < 1) {
                    newValue3 = 1;
                }
                mutableIntState3.i(newValue3);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 behaves exactly like kind 1.
            default:
                androidx.compose.runtime.MutableIntState mutableIntState4 = (androidx.compose.runtime.MutableIntState) this.state;
                int newValue4 = mutableIntState4.h() + 1;
                mutableIntState4.i(newValue4 <= Integer.MAX_VALUE ? newValue4 : Integer.MAX_VALUE);
                return Unit.INSTANCE;
        }
    }
}
