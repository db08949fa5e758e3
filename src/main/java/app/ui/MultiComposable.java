/*
 * Keeps five untyped values, a boolean and a changed-flags int. When invoke is called with a
 * Composer and an Integer, it calls one of thirteen screen composables chosen by kind, casting the
 * values back to their types. Ten constructors fill the fields: seven set kind themselves and
 * three take it as an argument. Each constructor stores its arguments so that the branch for its
 * kind passes them on in the constructor's own order, whatever the parameter names say.
 */
package app.ui;

import account.presentation.AccountViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import api.response.ApiResponseItem;
import api.response.ResponseItems;
import api.response.TaskResponse;
import app.content.ContentModel;
import app.events.ComposeHelpers;
import app.home.HomeEventHandler;
import app.results.ResultComposables;
import app.energy.CardTone;
import app.tasks.AbstractDecoder;
import app.tasks.AppHelpers;
import app.tasks.ComposeHelpersKt;
import app.tasks.InboxTaskViewEntity;
import app.tasks.TaskCard;
import app.timeline3.TaskDetailsAndActions;
import app.timeline3.Timeline;
import app.timeline3.TimelineTaskViewEntity;
import app.timelineviews.TimelineViews;
import app.ui.compose2.ComposeScreensKt;
import app.ui.compose3.Callbacks;
import app.ui.compose3.ContentBuilder;
import app.util.BaseHelper;
import com.google.android.gms.internal.play_billing.r0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import V.Q4_2;
import androidx.compose.material3.SnackbarHostState;

import java.util.List;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda that re-invokes one of many screen composables, selected by {@code kind}.
 */
public final class MultiComposable implements Function2 {
    /**
     * Values 0 through 11 select explicit branches. 12, the value set by the String constructor,
     * and every other value go to the default branch.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * The field names do not tell what the fields hold. owner, first, second, third and fourth
     * each hold whatever the chosen composable needs in that position: for example, a Timeline in
     * owner for kind 1 and an AccountViewModel for kind 10.
     */
    public final Object owner;

    /**
     * The only boolean field. Every branch passes it, at the position where its constructor took
     * it.
     */
    public final boolean enabled;

    public final Object fourth;

    public final Object third;

    public final int flags;

    /**
     * Takes kind from the caller. Its argument order, owner, first, enabled, second, third,
     * fourth, matches the calls in branches 0 and 11.
     */
    public MultiComposable(Object owner, Object first, boolean enabled, Object second, Object third, Function1 fourth, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Always sets kind 12. The parameter names and the fields cross over: first goes into owner
     * and owner into second. This keeps the argument order equal to the order of the call in the
     * default branch.
     */
    public MultiComposable(String value, boolean enabled, u.c_2 owner, androidx.compose.ui.Modifier first, Function3 second, Function0 third, int flags) {
        this.kind = 12;
        this.first = value;
        this.enabled = enabled;
        this.second = owner;
        this.owner = first;
        this.third = second;
        this.fourth = third;
        this.flags = flags;
    }


    /**
     * Always sets kind 3. The arguments are stored in first, second, owner, enabled, third and
     * fourth, the order in which ContentBuilder.createContent reads them.
     */
    public MultiComposable(androidx.compose.ui.state.ToggleableState scope, Function0 callback, androidx.compose.ui.Modifier snackbar, boolean openArchived, Callbacks chatSettings, x.n_2 source, int flags) {
        this.kind = 3;
        this.first = scope;
        this.second = callback;
        this.owner = snackbar;
        this.enabled = openArchived;
        this.third = chatSettings;
        this.fourth = source;
        this.flags = flags;
    }

    /**
     * Always sets kind 10. Each argument moves one field along (value into owner, owner into
     * first, and so on), which matches the parameter order of AccountScreen.
     */
    public MultiComposable(AccountViewModel value, boolean enabled, HomeEventHandler owner, HomeEventHandler first, Function0 second, HomeEventHandler third, int flags) {
        this.kind = 10;
        this.owner = value;
        this.enabled = enabled;
        this.first = owner;
        this.second = first;
        this.third = second;
        this.fourth = third;
        this.flags = flags;
    }

    /**
     * Always sets kind 4 for EventSyncIndicator. The Function1 goes into fourth, and that branch
     * casts it back.
     */
    public MultiComposable(androidx.compose.ui.Modifier snackbar, ApiResponseItem targetSheet, TaskResponse taskId, boolean openArchived, androidx.compose.runtime.MutableState editedTitle, Function1 callback, int flags) {
        this.kind = 4;
        this.owner = snackbar;
        this.first = targetSheet;
        this.second = taskId;
        this.enabled = openArchived;
        this.third = editedTitle;
        this.fourth = callback;
        this.flags = flags;
    }

    /**
     * Takes kind from the caller and stores the String in first. Branches 5 and 9 read this
     * layout: kind 5 casts fourth to String and kind 9 casts it to Function0.
     */
    public MultiComposable(Object owner, Object second, String first, boolean enabled, Object third, Object fourth, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.second = second;
        this.first = first;
        this.enabled = enabled;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Always sets kind 7. The two Function1 values are stored crossed, fourth before third, which
     * is the order in which renderTaskItemList receives them.
     */
    public MultiComposable(androidx.compose.ui.Modifier owner, boolean enabled, InboxTaskViewEntity second, String first, Function1 fourth, Function1 third, int flags) {
        this.kind = 7;
        this.owner = owner;
        this.enabled = enabled;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Takes kind from the caller. Branches 2 and 8 both read this layout; they differ only in
     * casting second to TaskDetailsAndActions or to TaskCard, and in which composable they call.
     */
    public MultiComposable(boolean enabled, Q4_2 owner, Object second, String first, Function1 fourth, Function0 third, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.owner = owner;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Always sets kind 6. The two Stroke values keep their order in third and fourth.
     */
    public MultiComposable(boolean enabled, androidx.compose.ui.state.ToggleableState first, androidx.compose.ui.Modifier owner, V.X_2 second, androidx.compose.ui.graphics.drawscope.Stroke third, androidx.compose.ui.graphics.drawscope.Stroke fourth, int flags) {
        this.kind = 6;
        this.enabled = enabled;
        this.first = first;
        this.owner = owner;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }


    /**
     * Always sets kind 1. The states map goes into third and composeState into first, matching the
     * parameter order of TimelineList.
     */
    public MultiComposable(Timeline column, boolean openArchived, androidx.compose.runtime.snapshots.SnapshotStateMap states, B.E_2 composeState, Function1 fourthCallback, Function1 secondCallback, int flags) {
        this.kind = 1;
        this.owner = column;
        this.enabled = openArchived;
        this.third = states;
        this.first = composeState;
        this.fourth = fourthCallback;
        this.second = secondCallback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each branch casts p1 to Composer and touches p2 only so that a null or non-Integer value
        // throws. It then sets bit 0 of flags and passes the result through updateChangedFlags;
        // for example, flags 2 goes in as 3.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                r0_2.c((androidx.compose.ui.Modifier) owner, (String) this.first, enabled, (TimelineTaskViewEntity) this.second, (androidx.compose.runtime.snapshots.SnapshotStateMap) this.third, (Function1) this.fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                TimelineViews.TimelineList((Timeline) owner, enabled, (androidx.compose.runtime.snapshots.SnapshotStateMap) this.third, (B.E_2) this.first, (Function1) this.fourth, (Function1) this.second, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ComposeHelpers.CalendarContent(enabled, (Q4_2) owner, (TaskDetailsAndActions) this.second, (String) this.first, (Function1) this.fourth, (Function0) this.third, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ContentBuilder.createContent((androidx.compose.ui.state.ToggleableState) this.first, (Function0) this.second, (androidx.compose.ui.Modifier) owner, enabled, (Callbacks) this.third, (x.n_2) this.fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ComposeHelpers.EventSyncIndicator((androidx.compose.ui.Modifier) owner, (ApiResponseItem) this.first, (TaskResponse) this.second, enabled, (androidx.compose.runtime.MutableState) this.third, (Function1) fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Kind 5 casts fourth to String, so it has to be built with the constructor that
                // takes an untyped fourth value, not with the one typed Function1.
                ComposeScreensKt.ResponseItemsContent((ResponseItems) owner, (List) this.second, (String) this.first, enabled, (CardTone) this.third, (String) fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                V.a0_2.b(enabled, (androidx.compose.ui.state.ToggleableState) this.first, (androidx.compose.ui.Modifier) owner, (V.X_2) this.second, (androidx.compose.ui.graphics.drawscope.Stroke) this.third, (androidx.compose.ui.graphics.drawscope.Stroke) this.fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppHelpers.renderTaskItemList((androidx.compose.ui.Modifier) owner, enabled, (InboxTaskViewEntity) this.second, (String) this.first, (Function1) this.fourth, (Function1) this.third, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Uses the same layout as kind 2; only the cast of second and the called
                // composable differ.
                AbstractDecoder.renderMenuContent(enabled, (Q4_2) owner, (TaskCard) this.second, (String) this.first, (Function1) this.fourth, (Function0) this.third, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ComposeHelpersKt.EditableTextRow((androidx.compose.ui.Modifier) owner, (androidx.compose.runtime.MutableState) this.second, (String) this.first, enabled, (Function0) this.third, (Function0) fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                BaseHelper.AccountScreen((AccountViewModel) owner, enabled, (HomeEventHandler) this.first, (HomeEventHandler) this.second, (Function0) this.third, (HomeEventHandler) fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ResultComposables.render((ContentModel) owner, (SnackbarHostState) this.first, enabled, (androidx.compose.runtime.MutableState) this.second, (androidx.compose.runtime.MutableState) this.third, (Function1) this.fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
            // Reached by kind 12 from the String constructor and by any kind without its own
            // branch.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int lastFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                u.f_2.c((String) this.first, enabled, (u.c_2) this.second, (androidx.compose.ui.Modifier) owner, (Function3) this.third, (Function0) fourth, composer, lastFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
