/*
 * Shows an icon picked at random from a fixed list of 23 ids and animates it in and out, keeping
 * the chosen id and a counter in remembered IntState holders. AnimatedIcon creates both holders on
 * first composition, installs a launched effect built from them, and passes the icon holder to the
 * content lambda of the animated block. cycleIcon picks a new random id into the icon holder and
 * increments the counter.
 */
package app.assistant;

import app.tasks.AppHelpers;
import app.ui.AnimatedIconBlock;
import app.ui.IconLambda;
import helpers.ProviderFactory;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import lambdas.ComposableLambdas;
import androidx.compose.runtime.Composer;
import runtime.ComposerCompanion;
import androidx.compose.runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.EmptyValue;
import runtime.IntState;
import runtime.ItemScope;
import runtime.ScopeUpdate;
import specs.AnimationSpecs;
import transitions.EnterExitTransitions;
import androidx.compose.ui.Modifier;

import java.util.List;

public abstract class IconSpinner {
    /**
     * Both the first pick in AnimatedIcon and each cycleIcon call choose uniformly from these 23
     * entries.
     */
    public static final List iconResIds = AppHelpers.listOfElements(new Integer[]{2131820622, 2131820633, 2131820638,
            2131820639, 2131820640, 2131820641, 2131820642, 2131820643, 2131820644, 2131820623, 2131820624, 2131820625,
            2131820626, 2131820627, 2131820628, 2131820629, 2131820630, 2131820631, 2131820632, 2131820634, 2131820635,
            2131820636, 2131820637});


    public static final void AnimatedIcon(Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1120917087);
        int dirty;
        // The caller's changed bits for a slot are used when they are nonzero. Otherwise the
        // composer is asked, giving 4 for a changed modifier and 2 for an unchanged one, and
        // likewise 32 or 16 for the constant true in the second slot.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(true) ? 32 : 16;
        }
        // Mask 0x13 keeps bits 0, 1 and 4. With changed 0 and nothing different, dirty is 2 | 16 =
        // 18 and the body is skipped if canSkip allows; a changed modifier gives 4 instead of 2
        // and forces a recompose.
        if ((dirty & 0x13) == 18 && composerImpl.canSkip()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceableGroup(551296940);
            Object iconStateValue = composerImpl.rememberedValue();
            EmptyValue empty = ComposerCompanion.EMPTY;

            if (iconStateValue == empty) {

                // Runs only when nothing is remembered yet, so the random icon is chosen once for
                // this composition slot and survives recompositions.
                int randomIcon = ((Number) CollectionsKt.random(iconResIds, Random.Default)).intValue();
                IntState intState = new IntState(randomIcon);
                composerImpl.updateRememberedValue(intState);
                iconStateValue = intState;
            }

            ItemScope iconState = (ItemScope) iconStateValue;
            // The counter starts at 0 in its own remembered slot under a separate group key.
            Object countStateValue = ProviderFactory.nextRememberedValue(551299477, composerImpl, false);
            if (countStateValue == empty) {
                countStateValue = new IntState(0);
                composerImpl.updateRememberedValue(countStateValue);
            }

            ItemScope countState = (ItemScope) countStateValue;
            composerImpl.endGroup(false);
            Boolean bl = Boolean.TRUE;
            composerImpl.startReplaceableGroup(551310760);
            // Despite its name, this tests the second slot, filled from changed(true), not the
            // modifier bits; when that slot reads 32 or nothing is remembered, a new SortEvent is
            // built over the two holders.
            boolean modifierChanged = (dirty & 0x70) == 32;
            Object effectValue = composerImpl.rememberedValue();
            if (modifierChanged || effectValue == empty) {
                effectValue = new SortEvent(iconState, countState, null);
                composerImpl.updateRememberedValue(effectValue);
            }

            Function2 function2 = (Function2) effectValue;
            composerImpl.endGroup(false);
            // The effect is keyed on the constant TRUE, so the key itself never changes between
            // recompositions.
            ComposerKt.launchedEffect(composerImpl, bl, function2);
            // The flag word swaps the two dirty slots to match argument order: the second slot's
            // bits (dirty >> 3 & 0xe) go to the first parameter, true, and the modifier bits
            // (dirty << 3 & 0x70) go to the second.
            androidx.compose.animation.b_2.d(true, modifier, EnterExitTransitions.slideIn(AnimationSpecs.tween(300, 0, null, 6), 2), EnterExitTransitions.slideOut(AnimationSpecs.tween(300, 0, null, 6), 2), null, ComposableLambdas.rememberComposableLambda(2357559, new IconLambda(iconState, 9), composerImpl), composerImpl, 0x30d80 | (dirty >> 3 & 0xe) | (dirty << 3 & 0x70), 16);
        }
        // When a restart scope exists, AnimatedIconBlock is stored on it with the same modifier
        // and the caller's original changed value, so the group can be recomposed on its own.
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) return;
        endRestartGroup.block = new AnimatedIconBlock(modifier, changed, 2);

    }

    /**
     * Both arguments must be IntState instances, because they are cast. The new index is uniform
     * over 0 to 22, so the same icon can be drawn again, and the counter still increments, for
     * example from 3 to 4.
     */
    public static final void cycleIcon(ItemScope iconState, ItemScope countState) {
        Random.Default random = Random.Default;
        List list = iconResIds;
        int size = list.size();

        int intValue = ((Number) list.get(random.nextInt(size))).intValue();
        ((IntState) iconState).setValue(intValue);

        IntState intState = (IntState) countState;
        intState.setValue(intState.getValue() + 1);
    }
}
