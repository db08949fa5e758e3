/*
 * A Compose restart callback that calls one of three composables again with the arguments it
 * captured. Variant 0 calls ComposeUiHelpers.EditorHost, variant 1 calls EditorHostContent and any
 * other value calls e4_2.c. The generic Object fields hold arguments of different types per
 * variant and are cast back in invoke, so what a field means depends on which constructor built
 * the instance. The Integer second argument of invoke is never read.
 */
package app.editor;

import V.D5_2;
import V.e4_2;
import app.ui.compose4.ComposeUiHelpers;
import app.status.EditorSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class TaskSaveAction implements Function2 {
    /**
     * Picks the branch in invoke. The first constructor stores whatever it is given, while the
     * second fixes it at 2, which falls to the default branch.
     */
    public final int variant;
    /**
     * An EditorViewModel for variants 0 and 1, a Function2 content lambda for variant 2.
     */
    public final Object target;
    /**
     * Passed through unchanged as the boolean argument of whichever composable is called.
     */
    public final boolean flag;
    /**
     * For variants 0 and 1, first is the EditorScreenState, second the List and third to tenth
     * MutableState values. For variant 2, first to sixth, ninth and tenth are l0.c_2, seventh is a
     * D5_2 and eighth a b0.v0_2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;
    public final Function1 callback;
    /**
     * Holds an EditorSource for variants 0 and 1 and a z.k0_2 for variant 2.
     */
    public final Object extra;
    /**
     * Passed on with bit 0 set, then through d0.b_2.G; changed1 goes through d0.b_2.G as is. For
     * example, a stored changed of 6 reaches G as 7.
     */
    public final int changed;
    public final int changed1;

    // Restart lambda for the editor host composables (variants 0 and 1)
    public TaskSaveAction(EditorViewModel editorViewModel, boolean flag, EditorScreenState editorScreenState, List list,
            androidx.compose.runtime.MutableState third, androidx.compose.runtime.MutableState fourth, androidx.compose.runtime.MutableState fifth, androidx.compose.runtime.MutableState sixth, androidx.compose.runtime.MutableState seventh, androidx.compose.runtime.MutableState eighth,
            androidx.compose.runtime.MutableState ninth, androidx.compose.runtime.MutableState tenth, Function1 callback, EditorSource source, int changed, int changed1,
            int variant) {
        // Only 0 and 1 fit this constructor's types: a 2 would make invoke cast the
        // EditorViewModel to Function2 and throw ClassCastException.
        this.variant = variant;
        this.target = editorViewModel;
        this.flag = flag;
        this.first = editorScreenState;
        this.second = list;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.callback = callback;
        this.extra = source;
        this.changed = changed;
        this.changed1 = changed1;
    }

    // Restart lambda for e4_2.c (variant 2)
    public TaskSaveAction(Function2 content, l0.c_2 first, l0.c_2 second, l0.c_2 third, l0.c_2 fourth,
            l0.c_2 fifth, l0.c_2 sixth, boolean flag, D5_2 seventh, b0.v0_2 eighth, Function1 callback,
            l0.c_2 ninth, l0.c_2 tenth, z.k0_2 extra, int changed, int changed1) {
        // Every final field is assigned here as well, as Java requires, so both constructors share
        // one field layout.
        this.variant = 2;
        this.target = content;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flag = flag;
        this.seventh = seventh;
        this.eighth = eighth;
        this.callback = callback;
        this.ninth = ninth;
        this.tenth = tenth;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        switch (variant) {
            case 0:
                {
                    // Both masks are recomputed from the stored values on every call, so repeated
                    // restarts pass the same numbers each time.
                    androidx.compose.runtime.Composer composerValue = (androidx.compose.runtime.Composer) composer;
                    int updatedChanged = d0.b_2.G(changed | 1);
                    int updatedChanged1 = d0.b_2.G(changed1);
                    EditorViewModel viewModel = (EditorViewModel) target;
                    EditorSource source = (EditorSource) extra;
                    ComposeUiHelpers.EditorHost(viewModel, flag, (EditorScreenState) first, (List) second,
                            (androidx.compose.runtime.MutableState) third, (androidx.compose.runtime.MutableState) fourth, (androidx.compose.runtime.MutableState) fifth, (androidx.compose.runtime.MutableState) sixth,
                            (androidx.compose.runtime.MutableState) seventh, (androidx.compose.runtime.MutableState) eighth, (androidx.compose.runtime.MutableState) ninth, (androidx.compose.runtime.MutableState) tenth, callback, source,
                            composerValue, updatedChanged, updatedChanged1);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composerValue = (androidx.compose.runtime.Composer) composer;
                    int updatedChanged = d0.b_2.G(changed | 1);
                    int updatedChanged1 = d0.b_2.G(changed1);
                    EditorViewModel viewModel = (EditorViewModel) target;
                    EditorSource source = (EditorSource) extra;
                    ComposeUiHelpers.EditorHostContent(viewModel, flag, (EditorScreenState) first, (List) second,
                            (androidx.compose.runtime.MutableState) third, (androidx.compose.runtime.MutableState) fourth, (androidx.compose.runtime.MutableState) fifth, (androidx.compose.runtime.MutableState) sixth,
                            (androidx.compose.runtime.MutableState) seventh, (androidx.compose.runtime.MutableState) eighth, (androidx.compose.runtime.MutableState) ninth, (androidx.compose.runtime.MutableState) tenth, callback, source,
                            composerValue, updatedChanged, updatedChanged1);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // ninth, tenth and extra go into locals while the rest are cast inline; either
                    // way, a type mismatch throws ClassCastException before e4_2.c runs.
                    androidx.compose.runtime.Composer composerValue = (androidx.compose.runtime.Composer) composer;
                    int updatedChanged = d0.b_2.G(changed | 1);
                    int updatedChanged1 = d0.b_2.G(changed1);
                    D5_2 seventhValue = (D5_2) seventh;
                    b0.v0_2 eighthValue = (b0.v0_2) eighth;
                    l0.c_2 ninthValue = (l0.c_2) ninth;
                    l0.c_2 tenthValue = (l0.c_2) tenth;
                    z.k0_2 extraValue = (z.k0_2) extra;
                    e4_2.c((Function2) target, (l0.c_2) first, (l0.c_2) second, (l0.c_2) third, (l0.c_2) fourth,
                            (l0.c_2) fifth, (l0.c_2) sixth, flag, seventhValue, eighthValue, callback, ninthValue,
                            tenthValue, extraValue, composerValue, updatedChanged, updatedChanged1);
                    return Unit.INSTANCE;
                }
        }
    }
}
