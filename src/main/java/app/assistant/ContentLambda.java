/*
 * Emits a single piece of text into a composition, chosen by kind, with the stored string as its
 * content. Most kinds render it through TextFieldKt.TextField. Kind 0 adds the body-medium style
 * and a color read from composition locals, kind 1 adds a remembered size callback, and kind 4
 * wraps the string in a Surface and emits nothing when it is null. Every branch first decides from
 * the changed bits whether it may skip and leave the previous output in place.
 */
package app.assistant;

import app.telrovel.ComposeBlock;
import app.ui4.EmptyState;
import app.ui4.LocalTypography;
import app.ui4.SurfaceKt;
import app.ui4.SwitchLambda;
import app.ui4.TaskViewAction;
import app.ui4.TextFieldKt;
import app.ui4.Typography;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdas;
import layout.ModifierHelpers;
import androidx.compose.runtime.Composer;
import runtime.ComposerCompanion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

public final class ContentLambda implements Function2 {

    /**
     * Values 0 to 5 pick their own branch; any other value renders the same way as kinds 2, 3 and
     * 5.
     */
    public final int kind;

    /**
     * Only kind 4 checks this for null before using it; the other kinds pass it straight to
     * TextField.
     */
    public final String value;

    public ContentLambda(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) composer;
                ComposerImpl composerImpl;
                // Skipping needs both the changed bits and the composer to agree. (changed & 3) ==
                // 2 means bit 1 set and bit 0 clear, so changed 2 can skip when canSkip is true,
                // while changed 3 or 0 always recomposes.
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) $composer).canSkip()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ComposerImpl composer2 = (ComposerImpl) $composer;
                    // Typography and color are read through consume on each recomposition, so they
                    // follow the current values of LocalTypography.key and EmptyState.colorKey.
                    TextStyle textStyle = ((Typography) composer2.consume(LocalTypography.key)).bodyMedium;
                    long color = ((TaskViewAction) composer2.consume(EmptyState.colorKey)).color;
                    TextFieldKt.TextField(value, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                // dirty is false only when the low two bits equal 2; shouldExecute receives bit 0
                // and dirty, and when it declines, the else branch skips the group. For example,
                // changed 2 gives dirty false with bit 0 clear.
                boolean dirty = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                if (composerImpl.shouldExecute(intValue & 1, dirty)) {
                    ModifierCompanion companion = ModifierCompanion.Companion;
                    // rememberedValue returns ComposerCompanion.EMPTY on the first pass, so the
                    // SwitchLambda is created once and then reused, keeping the onSize callback
                    // the same object across recompositions.
                    Object onSize = composerImpl.rememberedValue();
                    if (onSize == ComposerCompanion.EMPTY) {
                        onSize = new SwitchLambda(1);
                        composerImpl.updateRememberedValue(onSize);
                    }
                    Modifier modifier = ModifierHelpers.withOnSize(companion, (Function1) onSize);
                    TextFieldKt.TextField(value, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262140);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                boolean dirty = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                // Same skip rule as kind 1, but with no modifier or remembered callback.
                if (composerImpl.shouldExecute(intValue & 1, dirty)) {
                    TextFieldKt.TextField(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer $composer = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                boolean dirty = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                if (composerImpl.shouldExecute(intValue & 1, dirty)) {
                    TextFieldKt.TextField(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer $composer = (Composer) composer;
                ComposerImpl composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) $composer).canSkip()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String str = value;
                    // A null value produces no output at all, not even an empty Surface; a
                    // non-null one is handed to ComposeBlock with kind 5 inside a remembered
                    // composable lambda.
                    if (str != null) {
                        SurfaceKt.Surface(null, 0L, 0L, ComposableLambdas.rememberComposableLambda(-2066949511, new ComposeBlock(str, 5), $composer), $composer, 3072);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer $composer = (Composer) composer;
                ComposerImpl composerImpl;
                // Kind 5 and the default branch use the canSkip test of kind 0 but render the
                // plain TextField of kind 2.
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) $composer).canSkip()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextFieldKt.TextField(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) composer;
                ComposerImpl composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) $composer).canSkip()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextFieldKt.TextField(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
