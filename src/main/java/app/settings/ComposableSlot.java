/*
 * Nine Compose content bodies share this one Function2 class, with the branch fixed by the kind
 * each static constant is built with; ComposableLambdas and ComposableLambdaCatalog wrap these
 * constants. invoke takes the Composer and an integer of change flags and first checks whether the
 * group may be skipped; otherwise it makes that slot's calls. Most branches pass a Painter for a
 * drawable resource, a string and a colour read from the current ColorScheme to y2_2.a. Kind 3
 * passes a string to I5_2.d, the default branch calls F_2.a_2, and kinds 2 and 6 make no content
 * call.
 */
package app.settings;

import V.A0_2;
import V.F_2;
import V.I5_2;
import androidx.compose.material3.ColorScheme;
import V.y2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSlot implements Function2 {
    public static final ComposableSlot IconLabelA = new ComposableSlot(0);
    public static final ComposableSlot IconOnly = new ComposableSlot(1);
    public static final ComposableSlot EmptyPlaceholder = new ComposableSlot(2);
    public static final ComposableSlot DialogContent = new ComposableSlot(3);
    public static final ComposableSlot PaddedIconLabel = new ComposableSlot(4);
    public static final ComposableSlot TintedIconLabel = new ComposableSlot(5);
    public static final ComposableSlot SpacerOnly = new ComposableSlot(6);
    public static final ComposableSlot TintedIconLabelAlt = new ComposableSlot(7);
    public static final ComposableSlot Spacer = new ComposableSlot(8);
    /**
     * Branch selector for invoke: 0 to 7 have their own cases, and 8 (the Spacer constant) or any
     * other value takes the default branch.
     */
    public final int kind;

    public ComposableSlot(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl;
                // Skipping happens only when the low two bits of the flags equal 2 and the
                // composer reports skipping. Flags 6 (binary 110) give 2 and may skip, while 1 or
                // 3 never do, so a forced recomposition always runs the else branch.
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kinds 0 and 5 load this same drawable id, and kinds 1 and 7 share another.
                    // Kinds 0 and 1 pass an empty string and null where kinds 5 and 7 pass a
                    // string from P4.a.I and a modifier.
                    androidx.compose.ui.graphics.painter.Painter painter = Gb.k_2.O(2131233714, composer, 0);
                    // The ColorScheme is read from the composition local A0_2.a where this slot is
                    // composed, so a scheme provided higher up changes the tint.
                    androidx.compose.runtime.ProvidableCompositionLocal local = A0_2.a;
                    y2_2.a(painter, "", null, V.Y0_2Kt.getQ((ColorScheme) ((ComposerImpl) composer).consume(local)), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    androidx.compose.ui.graphics.painter.Painter painter = Gb.k_2.O(2131230870, composer, 0);
                    androidx.compose.runtime.ProvidableCompositionLocal local = A0_2.a;
                    y2_2.a(painter, "", null, V.Y0_2Kt.getQ((ColorScheme) ((ComposerImpl) composer).consume(local)), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                // Neither branch makes a content call: kinds 2 and 6 only perform the skip check
                // and leave the slot empty.
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Only the first argument, a string from P4.a.I, and the composer carry
                    // values. The remaining positions hold nulls, zeros and false, with 262142 as
                    // the final argument.
                    I5_2.d(P4.a.I(composer, 2131821243), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kinds 4, 5 and 7 build the same modifier from p0.r_2.b and 24, and pass 384
                    // where kinds 0 and 1 pass 48.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.o(p0.r_2.b, 24);
                    // Unlike kinds 5 and 7, no ColorScheme colour is read here: the fourth
                    // argument is 0L and the final argument is 8 rather than 0.
                    y2_2.a(Gb.k_2.O(2131231011, composer, 0), P4.a.I(composer, 2131820574), modifier, 0L, composer, 384, 8);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.o(p0.r_2.b, 24);
                    androidx.compose.ui.graphics.painter.Painter painter = Gb.k_2.O(2131233714, composer, 0);
                    androidx.compose.runtime.ProvidableCompositionLocal local = A0_2.a;
                    long tint = V.Y0_2Kt.getQ((ColorScheme) ((ComposerImpl) composer).consume(local));
                    y2_2.a(painter, P4.a.I(composer, 2131820577), modifier, tint, composer, 384, 0);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.o(p0.r_2.b, 24);
                    androidx.compose.ui.graphics.painter.Painter painter = Gb.k_2.O(2131230870, composer, 0);
                    androidx.compose.runtime.ProvidableCompositionLocal local = A0_2.a;
                    long tint = V.Y0_2Kt.getQ((ColorScheme) ((ComposerImpl) composer).consume(local));
                    y2_2.a(painter, P4.a.I(composer, 2131820572), modifier, tint, composer, 384, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    F_2 defaults = F_2.a_2;
                    androidx.compose.runtime.ProvidableCompositionLocal local = A0_2.a;
                    // Reads a different ColorScheme property than the icon branches and fills only
                    // the colour and composer positions, leaving the rest null or zero.
                    defaults.a(null, 0.0F, 0.0F, null, V.Y0_2Kt.getA((ColorScheme) ((ComposerImpl) composer).consume(local)), composer, 196608, 15);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
