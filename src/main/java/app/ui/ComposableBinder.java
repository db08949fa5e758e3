/*
 * Keeps four untyped values and a changed-flags int. When invoke is called with a Composer and an
 * Integer, it calls the composable chosen by kind, casting the stored values back to the types
 * that composable takes. Two constructors fill the four value fields in different orders, and each
 * branch reads the fields in the order its constructor took them. Kinds 0 through 13 each have
 * their own branch, and every other value goes to the default branch.
 */
package app.ui;

import account.presentation.AccountUiState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.accountinfo.AccountInfo;
import app.telrovel.TelroVelRequest;
import app.telrovel.InputViewUiState;
import app.common.CommonHelpersKt;
import app.inbox.ComparatorUtil;
import app.model.ScreenModel;
import app.onboarding.OnboardingViewModel;
import app.results.ResultComposables;
import app.settings.SettingsUiState;
import app.tasks.AppHelpers;
import app.tasks.ComposeHelpersKt;
import app.timeline3.TimelineTaskViewEntity;
import app.timeline3.TimelineUiState;
import app.timelinescreen.TimelineScreens;
import app.ui.compose4.ComposeUiHelpers;
import app.ui2.UiComposables;
import app.ui2.UiState;
import com.google.android.gms.internal.play_billing.r0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarHostState;

import java.util.Map;

/**
 * Restart lambda that re-invokes one of many four-argument composables, selected by {@code kind}.
 */
public final class ComposableBinder implements Function2 {
    /**
     * Values 0 through 13 select explicit branches; negative values and values above 13 all reach
     * the default branch, which calls CommonHelpersKt.renderLambda.
     */
    public final int kind;

    /**
     * Holds the changed bits given to the original call. Every branch passes on a value with bit 0
     * set that has gone through updateChangedFlags, so this field is never forwarded as it is.
     */
    public final int flags;

    /**
     * The four value fields are typed Object so one class can carry the arguments of many
     * composables. Each branch casts them, so a value of the wrong type for the chosen kind throws
     * ClassCastException when invoke runs, not when the object is built.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * Stores the arguments in order into first through fourth. Branches 0, 1, 3, 4, 5, 7, 8, 9,
     * 11, 13 and default read them back in that same order.
     */
    public ComposableBinder(Object popUp, Object modifier, Object value, Object stringOrNull, int flags, int kind) {
        this.kind = kind;
        this.first = popUp;
        this.second = modifier;
        this.third = value;
        this.fourth = stringOrNull;
        this.flags = flags;
    }

    // Same as the other constructor with the first two values swapped; the boolean only selects this overload.
    public ComposableBinder(Object expandOnAction, Object onCancel, Object onConfirm, Object onDismissWithAction, int flags, int kind, boolean closeOnReopen) {
        // The first argument goes into second and the second argument into first. Branches 2, 6,
        // 10 and 12 pass second before first, so the composable still gets its arguments in this
        // constructor's order.
        this.kind = kind;
        this.second = expandOnAction;
        this.first = onCancel;
        this.third = onConfirm;
        this.fourth = onDismissWithAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each branch takes the same steps: cast p1 to Composer, then unbox p2 or call getClass on
        // it so that a null or non-Integer value throws at once, then compute the flags, call the
        // target and return Unit.INSTANCE. The value of the Integer is never used.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // ORing in 1 sets bit 0 before updateChangedFlags rewrites the value; for example,
                // flags 6 goes in as 7.
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                r0_2.d((androidx.compose.ui.Modifier) first, (String) this.second, (TimelineTaskViewEntity) this.third, (androidx.compose.runtime.snapshots.SnapshotStateMap) this.fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                TimelineScreens.TimelineScreen((TimelineUiState) this.first, (W.f_2) this.second, (Function1) this.third, (androidx.compose.runtime.MutableState) this.fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.first;
                D.c0_2 container = (D.c0_2) this.third;
                D.T_2 lambda = (D.T_2) this.fourth;
                // Here the UiState in second comes before the Modifier in first, which is why this
                // kind is built with the swapping constructor.
                D.K_2.d((UiState) this.second, modifier, container, lambda, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                UiComposables.PremiumRouteWithViewModel((OnboardingViewModel) this.first, (TelroVelRequest) this.second, (Function1) this.third, (Function0) this.fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                r0_2.h((InputViewUiState) this.first, (Function1) this.second, (Function0) this.third, (Function0) this.fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ComposeUiHelpers.PermissionRationale((o4.b_2) this.first, (androidx.compose.runtime.MutableState) this.second, (Function0) this.third, (Function0) this.fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                V.j_2.d((Function0) this.second, (androidx.compose.ui.Modifier) this.first, (androidx.compose.ui.window.DialogProperties) this.third, (l0.c_2) this.fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                UiComposables.EnergyMonitorScreen((SettingsUiState) this.first, (Function1) this.second, (Function2) this.third, (SnackbarHostState) this.fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppHelpers.renderItemBounds((androidx.compose.ui.Modifier) this.first, (String) this.second, (Map) this.third, (l0.c_2) this.fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ComparatorUtil.render((androidx.compose.ui.Modifier) this.first, (AccountUiState) this.second, (AccountInfo) this.third, (Function0) this.fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The String label is the first argument to ConfirmationDialog, so the caller
                // passes it first to the swapping constructor, which stores it in second.
                ComposeHelpersKt.ConfirmationDialog((String) this.second, (Function0) this.first, (Function0) this.third, (Function0) this.fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags) | 1;
                ((l0.c_2) this.first).i(this.second, this.third, this.fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // This follows the same swapped layout as kind 10: the String in second comes
                // first and the SnackbarHostState in first comes second.
                ResultComposables.renderResult((String) this.second, (SnackbarHostState) this.first, (Function0) this.third, (Function0) this.fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CommonHelpersKt.render((ScreenModel) this.first, (Function1) this.second, (Function0) this.third, (Function1) this.fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            // Reached by any kind that is not 0 through 13, including negative values.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CommonHelpersKt.renderLambda((C.F_2) this.first, (Map) this.second, (Function1) this.third, (Function0) this.fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
