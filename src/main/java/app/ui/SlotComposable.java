/*
 * Restart lambdas for two composables with long parameter lists: invoke replays either
 * UiComposables.DayTimeline or C5_2.b with the captured values, the current composer and two flag
 * words. Each constructor fixes its own variant, so the variant always agrees with the types
 * stored in the slots. Both branches set the low bit of changed before d0.b_2.G, and pass changed1
 * through it with no bit set.
 */
package app.ui;

import V.C5_2;
import V.D5_2;

import app.layout.TimelineLayout;
import app.ui2.UiComposables;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SlotComposable implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int variant;
    public final Function2 content;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Boolean argument, used as the first parameter of DayTimeline and the eighth of C5_2.b.
     */
    public final boolean flag;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    /**
     * Typed only as Function: variant 0 casts it to Function1 and variant 1 casts it to l0.c_2.
     */
    public final Function lambda;
    public final Object tenth;
    public final int changed;
    public final int changed1;

    /**
     * Variant 1 stores every value in the order C5_2.b expects, with content first and tenth as
     * the z.k0_2 style.
     */
    public SlotComposable(Function2 content, l0.c_2 first, l0.c_2 second, l0.c_2 third, l0.c_2 fourth, l0.c_2 fifth, l0.c_2 sixth, boolean flag, D5_2 seventh, b0.v0_2 eighth,
            l0.c_2 ninth, l0.c_2 lambda, z.k0_2 tenth, int changed, int changed1) {
        this.variant = 1;
        this.content = content;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flag = flag;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.lambda = lambda;
        this.tenth = tenth;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Variant 0 fills the slots out of order: the two SnapshotStateMaps go to eighth and ninth,
     * and two MutableStates go to sixth and seventh. Branch 0 reads fifth, eighth, ninth, sixth,
     * seventh, so DayTimeline gets them back in this constructor's order.
     */
    public SlotComposable(boolean flag, String first, List second, List third, TimelineLayout fourth, androidx.compose.runtime.MutableState fifth, androidx.compose.runtime.snapshots.SnapshotStateMap eighth, androidx.compose.runtime.snapshots.SnapshotStateMap ninth, androidx.compose.runtime.MutableState sixth, androidx.compose.runtime.MutableState seventh,
            Function1 lambda, Function2 content, Function0 tenth, int changed, int changed1) {
        this.variant = 0;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.eighth = eighth;
        this.ninth = ninth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.lambda = lambda;
        this.content = content;
        this.tenth = tenth;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int $changed = d0.b_2.G(this.changed | 1);
                int $changed2 = d0.b_2.G(this.changed1);
                // lambda, content and tenth follow in that order, matching the constructor's
                // Function1, Function2, Function0 tail.
                UiComposables.DayTimeline(this.flag, (String) this.first, (List) this.second, (List) this.third, (TimelineLayout) this.fourth, (androidx.compose.runtime.MutableState) this.fifth, (androidx.compose.runtime.snapshots.SnapshotStateMap) this.eighth,
                        (androidx.compose.runtime.snapshots.SnapshotStateMap) this.ninth, (androidx.compose.runtime.MutableState) this.sixth, (androidx.compose.runtime.MutableState) this.seventh, (Function1) this.lambda, this.content, (Function0) this.tenth, $composer, $changed, $changed2);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int $changed3 = d0.b_2.G(this.changed | 1);
                int $changed22 = d0.b_2.G(this.changed1);
                D5_2 colors = (D5_2) this.seventh;
                b0.v0_2 shape = (b0.v0_2) this.eighth;
                l0.c_2 ninthSlot = (l0.c_2) this.ninth;
                l0.c_2 lambdaSlot = (l0.c_2) this.lambda;
                z.k0_2 style = (z.k0_2) this.tenth;
                // ninth and lambda are both l0.c_2 slots and become the 11th and 12th arguments,
                // after colors and shape and before style.
                C5_2.b(this.content, (l0.c_2) this.first, (l0.c_2) this.second, (l0.c_2) this.third, (l0.c_2) this.fourth, (l0.c_2) this.fifth, (l0.c_2) this.sixth, this.flag, colors, shape, ninthSlot,
                        lambdaSlot, style, $composer2, $changed3, $changed22);
                return Unit.INSTANCE;
            }
        }
    }
}
