/*
 * Composable content lambda with three forms, fixed by which constructor runs. Kind 0 renders a
 * tappable card for an InboxTaskViewEntity that fires an intent. Kind 1 renders
 * AbstractDecoder.WidgetCarousel from a flow and two callbacks. Kind 2 renders
 * ComposeHelpersKt.UpcomingTasksWidget from a list state and a color state. The Object-typed
 * fields hold different types per kind, and invoke casts them to match.
 */
package app.inbox;

import app.intents.IntentData;
import app.tasks.AbstractDecoder;
import app.tasks.ComposeHelpersKt;
import app.tasks.TaskAction;
import app.theme.TaskColor;
import app.ui.ComposeLambda;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q2.q_2;

import s2.E_2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

public final class ScreenLambda implements Function2 {
    /**
     * Set only by the constructors, so it always matches the types stored in data, state and
     * callback that invoke casts to.
     */
    public final int kind;
    /**
     * Holds an Intent for kind 0, a Flow for kind 1, and the Function2 day callback for kind 2.
     */
    public final Object data;
    public final boolean enabled;
    /**
     * Holds an InboxTaskViewEntity for kind 0, a Function2 for kind 1, and a MutableState holding
     * the list for kind 2.
     */
    public final Object state;
    /**
     * Holds a Function1 change handler for kind 0, a Function3 for kind 1, and a MutableState
     * holding the TaskColor for kind 2.
     */
    public final Object callback;

    public ScreenLambda(final Flow data, final boolean enabled, final Function2 state, final Function3 callback) {
        this.kind = 1;
        this.data = data;
        this.enabled = enabled;
        this.state = state;
        this.callback = callback;
    }

    public ScreenLambda(final Intent data, final InboxTaskViewEntity state, final boolean enabled, final Function1 callback) {
        this.kind = 0;
        this.data = data;
        this.state = state;
        this.enabled = enabled;
        this.callback = callback;
    }

    public ScreenLambda(final boolean enabled, final Function2 data, final androidx.compose.runtime.MutableState state, final androidx.compose.runtime.MutableState callback) {
        this.kind = 2;
        this.enabled = enabled;
        this.data = data;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object o1, final Object o2) {
        switch (kind) {
            case 0: {
                final Composer composer = (Composer)o1;
                ComposerImpl skipping;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && (skipping = (ComposerImpl)composer).getSkipping()) {
                    skipping.skipToGroupEnd();
                } else {
                    // The kind-0 modifier chain is built in order. A tap action comes from
                    // IntentData.from(data), then padding from the s field of the value the
                    // composer provides for q2.j_2.e, then E_2 wrapping F2.c_2(16). Each step
                    // wraps the previous modifier, so reordering them changes the result.
                    final q_2 r1 = ComposeHelpersKt.withOnTap(Gb.c_2.R(P4.a.r(q2.o_2.a), 0x8), IntentData.from((Intent)this.data));
                    final androidx.compose.runtime.ProvidableCompositionLocal ca = q2.j_2.e;
                    final q_2 r2 = TaskAction.withPadding(r1, ((z2.a)((ComposerImpl)composer).consume(ca)).s);
                    final F2.c_2 oc = new F2.c_2(16);
                    final q_2 r3 = r2.c(new E_2(oc));
                    final InboxTaskViewEntity entity = (InboxTaskViewEntity)this.state;
                    final boolean enabled = this.enabled;
                    final Function1 onChange = (Function1)this.callback;

                    // The card content is ComposeLambda mode 6, built from the entity, the enabled
                    // flag and the change handler.
                    Gb.k_2.c(r3, 0, 0x1, l0.d_2.e(1694244913, new ComposeLambda(entity, enabled, onChange, 0x6), composer), composer, 0xC00, 0x0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer b = (Composer)o1;
                ComposerImpl skipping;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && (skipping = (ComposerImpl)b).getSkipping()) {
                    skipping.skipToGroupEnd();
                } else {
                    final Function3 content = (Function3)this.callback;
                    AbstractDecoder.WidgetCarousel((Flow)this.data, this.enabled, (Function2)this.state, content, b, 0x0);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer b2 = (Composer)o1;
                ComposerImpl skipping;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && (skipping = (ComposerImpl)b2).getSkipping()) {
                    skipping.skipToGroupEnd();
                } else {
                    // Both states are read here, during this lambda's own composition, so this
                    // content observes changes to the list and the color.
                    final List value = (List)((androidx.compose.runtime.MutableState)this.state).getValue();
                    final TaskColor color = (TaskColor)((androidx.compose.runtime.MutableState)this.callback).getValue();
                    ComposeHelpersKt.UpcomingTasksWidget(value, this.enabled, color, (Function2)this.data, b2, 0x0);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
