/*
 * Delivers one fixed value to a callback and runs a completion action, with kind choosing both the
 * value and the order. Kind 0, built by the two-argument constructor, calls onComplete first and
 * then passes TelroVelAction. Every other kind passes its value first and calls onComplete
 * afterwards. Kinds 1 and 2 pass ScheduleFilter values, and the rest pass a Boolean.
 */
package app.assistant;

import app.telrovel.TelroVelAction;
import app.settings.ScheduleFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlagSetterAction implements Function0 {

    public final int kind;
    public final Function1 callback;

    public final Function0 onComplete;

    /**
     * Always builds kind 0; the argument order is reversed relative to the three-argument
     * constructor.
     */
    public FlagSetterAction(Function0 onComplete, Function1 callback) {
        this.kind = 0;
        this.onComplete = onComplete;
        this.callback = callback;
    }


    /**
     * Any kind outside 0 to 7 falls to the default branch and passes TRUE, like kinds 3, 4 and 6.
     */
    public FlagSetterAction(Function1 callback, Function0 onComplete, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.onComplete = onComplete;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 is the only branch that runs onComplete before the callback. The callback
                // then receives TelroVelAction.
                this.onComplete.invoke();
                TelroVelAction telroVelAction = TelroVelAction.INSTANCE;
                this.callback.invoke(telroVelAction);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 passes Future and kind 2 passes All, both before onComplete, so the
                // callback sees the new filter before completion runs.
                ScheduleFilter scheduleFilter = ScheduleFilter.Future;
                this.callback.invoke(scheduleFilter);
                this.onComplete.invoke();
                return Unit.INSTANCE;
            case 2:
                ScheduleFilter scheduleFilter2 = ScheduleFilter.All;
                this.callback.invoke(scheduleFilter2);
                this.onComplete.invoke();
                return Unit.INSTANCE;
            case 3:
                Boolean bl = Boolean.TRUE;
                this.callback.invoke(bl);
                this.onComplete.invoke();
                return Unit.INSTANCE;
            case 4:
                Boolean bl2 = Boolean.TRUE;
                this.callback.invoke(bl2);
                this.onComplete.invoke();
                return Unit.INSTANCE;
            // Kinds 5 and 7 are the only ones that pass FALSE.
            case 5:
                Boolean bl3 = Boolean.FALSE;
                this.callback.invoke(bl3);
                this.onComplete.invoke();
                return Unit.INSTANCE;
            case 6:
                Boolean bl4 = Boolean.TRUE;
                this.callback.invoke(bl4);
                this.onComplete.invoke();
                return Unit.INSTANCE;
            case 7:
                Boolean bl5 = Boolean.FALSE;
                this.callback.invoke(bl5);
                this.onComplete.invoke();
                return Unit.INSTANCE;
            default:
                Boolean bl6 = Boolean.TRUE;
                this.callback.invoke(bl6);
                this.onComplete.invoke();
                return Unit.INSTANCE;
        }
    }
}
