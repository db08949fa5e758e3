/*
 * Zero-argument callbacks over one MutableState, with variant choosing between writes and reads. A
 * write sets true or false, flips the value, clears it to null or resets it to a TaskEntry. A read
 * returns the value, wraps it, or checks it for null. Writes return Unit, while reads return the
 * state's value or an object built from it. ContentLambda builds variant 2 as a toggle's change
 * callback.
 */
package app.ui;

import app.entries.TaskEntry;
import app.errors.RequiredValueException;
import app.log.Logger;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateSetter implements Function0 {
    // Selects which state update or read this lambda performs.
    public final int variant;
    /**
     * Shared by all variants, and its value must suit the chosen one: Boolean for the flag setters
     * and 8, Function1 for 4 and 5, Function0 for 6, List for 7, and LayoutCoordinates for 9 to 11
     * and 25.
     */
    public final androidx.compose.runtime.MutableState state;

    public StateSetter(androidx.compose.runtime.MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2: {
                androidx.compose.runtime.MutableState mutableState = this.state;
                // Flips the stored Boolean; a null value throws NullPointerException on unboxing.
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return Unit.INSTANCE;
            }
            case 3:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                return new B.j_2((Function1) this.state.getValue());
            case 5:
                return new C.l_2((Function1) this.state.getValue());
            case 6:
                // Invokes the stored Function0 and casts its result, so that function runs again
                // on every call.
                return (D.S_2) ((Function0) this.state.getValue()).invoke();
            case 7: {
                androidx.compose.runtime.State mutableState = this.state;
                // Checks the state reference, not its value: a null state yields null, and a state
                // holding null also returns null.
                return mutableState != null ? (List) mutableState.getValue() : null;
            }
            case 8: {
                Boolean bool = (Boolean) this.state.getValue();
                // Unboxing makes a null value throw here instead of being returned.
                bool.booleanValue();
                return bool;
            }
            case 9: {
                androidx.compose.ui.layout.LayoutCoordinates resourceValue = (androidx.compose.ui.layout.LayoutCoordinates) this.state.getValue();
                // Variants 9, 10 and 11 behave the same way: they log and throw
                // RequiredValueException when the stored coordinates are null.
                if (resourceValue == null) {
                    Logger.logError("Required value was null.");
                    throw new RequiredValueException();
                }
                return resourceValue;
            }
            case 10: {
                androidx.compose.ui.layout.LayoutCoordinates resourceValue2 = (androidx.compose.ui.layout.LayoutCoordinates) this.state.getValue();
                if (resourceValue2 == null) {
                    Logger.logError("Required value was null.");
                    throw new RequiredValueException();
                }
                return resourceValue2;
            }
            case 11: {
                androidx.compose.ui.layout.LayoutCoordinates resourceValue3 = (androidx.compose.ui.layout.LayoutCoordinates) this.state.getValue();
                if (resourceValue3 == null) {
                    Logger.logError("Required value was null.");
                    throw new RequiredValueException();
                }
                return resourceValue3;
            }
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                // The only variant that writes null, so readers of this state see null afterwards.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22: {
                androidx.compose.runtime.MutableState mutableState3 = this.state;
                mutableState3.setValue(!(Boolean) mutableState3.getValue());
                return Unit.INSTANCE;
            }
            case 23:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                // Unlike 9 to 11, returns null without logging when nothing is stored.
                return (androidx.compose.ui.layout.LayoutCoordinates) this.state.getValue();
            case 26:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                // Replaces the value with a new TaskEntry built from -1 on each call.
                this.state.setValue(new TaskEntry(-1));
                return Unit.INSTANCE;
            default:
                // Catches 29 and any other value, including negatives, and sets the state to
                // false.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
