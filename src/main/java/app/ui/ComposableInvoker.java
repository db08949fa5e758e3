/*
 * Restartable Compose content lambda: it captures up to five arguments and a changed-flags int,
 * and each invoke(composer, flags) replays one fixed composable call with those arguments. The
 * variant field, fixed at construction, picks the target, and three constructors pin variants 7, 9
 * and 11. The general constructor takes any variant. Every branch ignores the incoming flags value
 * apart from checking that it is an Integer. Each sets the low bit of the stored flags before
 * handing them to d0.b_2.G (branch 7 sets it afterwards) and returns Unit.
 */
package app.ui;

import V.H4_2;
import V.I2_2;
import V.W1_2;
import V.Z1;
import V.a2_2;
import androidx.compose.material3.SnackbarHostState;
import V.i6_2;
import V.q3_2;
import V.s4_2;

import app.telrovel.InputViewUiState;
import app.compose.util.WidgetUtilsKt;
import app.editor.EditorViewModel;
import app.forecast.ForecastCallback;
import app.navigation.NavigationHandler;
import app.section.SectionComposables;
import app.tasks.TaskAction;
import app.terms.TermsState;
import app.timeline.TimelineComposables;
import app.ui.compose4.ComposeUiHelpers;
import app.util.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;

public final class ComposableInvoker implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int variant;
    /**
     * The five slots are untyped, and each branch casts them to the parameter types of its own
     * target, so a value of the wrong type in a slot fails with ClassCastException only when
     * invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Changed flags captured when the lambda was built; every invocation reuses these rather than
     * the flags passed to invoke.
     */
    public final int changed;

    /**
     * Variants 0 to 6, 8 and 10 are reachable only through this constructor; any value outside 0
     * to 10 lands in the default branch.
     */
    public ComposableInvoker(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Fixes variant 9 and stores the String in second and the first callback in first; branch 9
     * passes second ahead of first, so the target receives the arguments in this constructor's
     * order.
     */
    public ComposableInvoker(String second, Function0 first, Function0 third, Function0 fourth, Function0 fifth, int changed) {
        this.variant = 9;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Fixes variant 7: the l0.c_2 goes into fifth, and branch 7 calls its j method with the other
     * four slots, the composer and the flags.
     */
    public ComposableInvoker(l0.c_2 fifth, Object first, Object second, Object third, Object fourth, int changed) {
        this.variant = 7;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fixes variant 11, served by the default branch, which reads first, third, fourth, second,
     * fifth, so TaskAction.renderAction receives the values in this constructor's parameter order.
     */
    public ComposableInvoker(androidx.compose.ui.Modifier first, ForecastCallback third, Function1 fourth, String second, ForecastCallback fifth, int changed) {
        this.variant = 11;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A mismatched slot throws ClassCastException at the cast below; the flags argument is
        // checked with getClass() in branches 0 to 6 and intValue() in the rest, and both throw on
        // null or on a non-Integer.
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Example: stored flags 6 (binary 110) become 7 (binary 111) before d0.b_2.G sees
                // them.
                int $changed = d0.b_2.G(this.changed | 1);
                l0.c_2 composableLambda = (l0.c_2) this.fifth;
                TimelineComposables.showItemLayout((androidx.compose.ui.Modifier) this.first, (String) this.second, (String) this.third, (androidx.compose.runtime.snapshots.SnapshotStateMap) this.fourth, composableLambda, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int $changed2 = d0.b_2.G(this.changed | 1);
                Pair pair = (Pair) this.fourth;
                Function1 function1 = (Function1) this.fifth;
                SectionComposables.renderSection((androidx.compose.ui.Modifier) this.first, (Pair) this.second, (Pair) this.third, pair, function1, $composer2, $changed2);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer $composer3 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int $changed3 = d0.b_2.G(this.changed | 1);
                Function1 onToggleFavorite = (Function1) this.fourth;
                Function0 onBackPressed = (Function0) this.fifth;
                com.google.android.gms.internal.play_billing.r0_2.g((InputViewUiState) this.first, (String) this.second, (Function1) this.third, onToggleFavorite, onBackPressed, $composer3,
                        $changed3);
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer $composer4 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int $changed4 = d0.b_2.G(this.changed | 1);
                Z1 fourthValue = (Z1) this.fourth;
                x.n_2 fifthValue = (x.n_2) this.fifth;
                s4_2.n((androidx.compose.ui.Modifier) this.first, (a2_2) this.second, (W1_2) this.third, fourthValue, fifthValue, $composer4, $changed4);
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer $composer5 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int $changed5 = d0.b_2.G(this.changed | 1);
                i6_2 fourthValue = (i6_2) this.fourth;
                // Slot fifth holds a nested Function2 that this branch hands to I2_2.a without
                // invoking it.
                Function2 function2 = (Function2) this.fifth;
                I2_2.a((V.y0_2) this.first, (q3_2) this.second, (H4_2) this.third, fourthValue, function2, $composer5, $changed5);
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer $composer6 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int $changed6 = d0.b_2.G(this.changed | 1);
                NavigationHandler navigationHandler = (NavigationHandler) this.fourth;
                androidx.lifecycle.O_2 owner = (androidx.lifecycle.O_2) this.fifth;
                ComposeUiHelpers.EditorRoute((EditorViewModel) this.first, (Function1) this.second, (Function1) this.third, navigationHandler, owner, $composer6, $changed6);
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer $composer7 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int $changed7 = d0.b_2.G(this.changed | 1);
                Function0 fourthCallback = (Function0) this.fourth;
                Function0 fifthCallback = (Function0) this.fifth;
                // The MutableState and FocusRequester come from slots second and third, and the
                // two trailing callbacks are Function0 values from fourth and fifth.
                WidgetUtilsKt.renderCodeEntryField((androidx.compose.ui.Modifier) this.first, (androidx.compose.runtime.MutableState) this.second, (androidx.compose.ui.focus.FocusRequester) this.third, fourthCallback, fifthCallback, $composer7, $changed7);
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.Composer $composer8 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Unlike the other branches, the low bit is ORed onto the result of d0.b_2.G; for
                // example, stored flags 4 reach G unchanged, and bit 0 is set on what it returns.
                int $changed8 = d0.b_2.G(this.changed) | 1;
                ((l0.c_2) this.fifth).j(this.first, this.second, this.third, this.fourth, $composer8, $changed8);
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int $changed9 = d0.b_2.G(this.changed | 1);
                ComposeUtils.PrivacyPolicyContent((TermsState) this.first, (SnackbarHostState) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, composer9, $changed9);
                return Unit.INSTANCE;
            }
            case 9: {
                androidx.compose.runtime.Composer $composer10 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int $changed10 = d0.b_2.G(this.changed | 1);
                WidgetUtilsKt.renderMenuSection((String) this.second, (Function0) this.first, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, $composer10, $changed10);
                return Unit.INSTANCE;
            }
            case 10: {
                androidx.compose.runtime.Composer $composer11 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int $changed11 = d0.b_2.G(this.changed | 1);
                // Slots third and fourth are passed to app.tasks2.B0_2.a without a cast, so their
                // types are not checked in this branch.
                app.tasks2.B0_2.a((r.w0_2) this.first, (r.u0_2) this.second, this.third, this.fourth, (r.z_2) this.fifth, $composer11, $changed11);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int $changed12 = d0.b_2.G(this.changed | 1);
                // Reached for variant 11 and also for any negative variant or one above 11; such
                // values still cast the slots as variant 11 expects.
                TaskAction.renderAction((androidx.compose.ui.Modifier) this.first, (ForecastCallback) this.third, (Function1) this.fourth, (String) this.second, (ForecastCallback) this.fifth, composer, $changed12);
                return Unit.INSTANCE;
            }
        }
    }
}
