/*
 * Composable content for an intent-driven list. Any kind other than 0 places a new kind-0 copy of
 * itself, with the same fields, inside F0.c_2.b. Kind 0 then reads the items state and shows one
 * of two things. An empty list gets a tappable placeholder that fires the intent; otherwise the
 * list is drawn from a remembered ListItemsLambda. Because kind 0 reads items during composition,
 * it observes changes to that list.
 */
package app.inbox;

import app.intents.IntentData;
import app.list.ListItemsLambda;
import app.tasks.ComposeHelpersKt;

import android.content.Intent;
import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q2.o_2;
import q2.q_2;
import kotlin.jvm.functions.Function1;

public final class IntentLambda implements Function2 {
    public final int kind;

    public final Intent intent;

    /**
     * Holds a java.util.List; whether it is empty decides which of the two kind-0 branches is
     * composed.
     */
    public final androidx.compose.runtime.MutableState items;

    public final boolean selected;

    public final Function1 onSelect;

    public final Resources resources;

    public IntentLambda(Intent intent, final androidx.compose.runtime.MutableState items, final boolean selected, final Function1 onSelect, final Resources resources, int kind) {
        this.kind = kind;
        this.intent = intent;
        this.items = items;
        this.selected = selected;
        this.onSelect = onSelect;
        this.resources = resources;
    }

    @Override
    public Object invoke(Object state, Object objects) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer)state;
                ComposerImpl skipping;
                if (((((Number)objects).intValue() & 3) == 2 && (skipping = (ComposerImpl)composer).getSkipping())) {
                    skipping.skipToGroupEnd();
                } else {
                    final androidx.compose.runtime.State itemsState = items;
                    final boolean empty = ((List)itemsState.getValue()).isEmpty();
                    final o_2 base = o_2.a;
                    // Each branch opens its own replace group with a distinct key. Switching
                    // between empty and non-empty therefore replaces the group's content instead
                    // of reusing the other branch's slots.
                    if (empty) {
                        final ComposerImpl composerImpl = (ComposerImpl)composer;
                        composerImpl.startReplaceGroup(-1680119261);

                        // In the empty case the modifier gets a tap action from
                        // IntentData.from(intent). The content is ResourceLambda kind 0, built
                        // with the same resources.
                        F0.c_2.b(ComposeHelpersKt.withOnTap(Gb.c_2.R(P4.a.q(base), 0x10), IntentData.from(this.intent)), A2.c_2.e, l0.d_2.e(-275011449, new ResourceLambda(this.resources, 0), composerImpl), composerImpl, 0x180, 0x0);
                        composerImpl.endReplaceGroup();
                    } else {
                        final ComposerImpl composerImpl = (ComposerImpl)composer;
                        composerImpl.startReplaceGroup(-1678633028);
                        final q_2 listModifier = Gb.c_2.R(base, 0);

                        composerImpl.startReplaceGroup(-1578167950);
                        final boolean itemsChanged = composerImpl.changed(itemsState);
                        final boolean selected = this.selected;
                        // Bitwise | rather than || makes changed() run for all three inputs on
                        // every pass. Each call reads and updates its own slot, so skipping one
                        // would shift the slots after it.
                        boolean changed = itemsChanged | composerImpl.changed(selected);
                        final Function1 onSelect = this.onSelect;

                        changed |= composerImpl.changed(onSelect);
                        Object remembered = composerImpl.rememberedValue();

                        // ListItemsLambda (mode 3) is rebuilt only on first composition or when
                        // items, selected or onSelect changed; otherwise the remembered instance
                        // is reused.
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new ListItemsLambda(itemsState, selected, onSelect, 3);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        final Function1 content = (Function1)remembered;
                        composerImpl.endReplaceGroup();
                        t0.g_2.b(listModifier, 0, content, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer)state;
                ComposerImpl skipping;
                if (((((Number)objects).intValue() & 3) == 2 && (skipping = (ComposerImpl)composer).getSkipping())) {
                    skipping.skipToGroupEnd();
                } else {
                    final q_2 modifier = P4.a.q(o_2.a);
                    // The nested kind-0 lambda is allocated anew each time this branch runs,
                    // rather than being remembered.
                    F0.c_2.b(modifier, null, l0.d_2.e(-1099257266, new IntentLambda(intent, items, selected, onSelect, resources, 0), composer), composer, 0x180, 0x2);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
