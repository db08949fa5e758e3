/*
 * Repeats a call to one of six composable functions with a stored Function0 and stored change
 * flags, the target fixed by kind. Kind 0 calls InfoSection, 1 NextPageButton, 2 PaywallScreen, 3
 * renderOnClickRow and 4 ContentRow; any other value calls renderBannerSection. invoke takes a
 * Composer and an integer but forwards the flags captured at construction, not the integer it
 * receives.
 */
package app.settings;

import app.components.AppComposables;
import app.util.BaseHelper;
import app.util.ComposeUtils;
import app.ui2.UiComposables;
import app.compose.util.WidgetUtilsKt;

import androidx.compose.runtime.Composer;

import d0.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchComposable implements Function2 {
    public final int kind;
    public final Function0 content;
    public final int changedFlags;

    /**
     * The constructor takes changedFlags, kind, content in that order, which differs from the
     * field order.
     */
    public DispatchComposable(int changedFlags, int kind, Function0 content) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        int updatedChanged;
        switch (kind) {
            case 0:
                // Every branch sets bit 0 of the captured flags before passing them through b_2.G;
                // for example, captured 4 becomes 5.
                updatedChanged = b_2.G(changedFlags | 1);
                UiComposables.InfoSection(content, composer, updatedChanged);
                return Unit.INSTANCE;
            case 1:
                updatedChanged = b_2.G(changedFlags | 1);
                BaseHelper.NextPageButton(content, composer, updatedChanged);
                return Unit.INSTANCE;
            case 2:
                updatedChanged = b_2.G(changedFlags | 1);
                ComposeUtils.PaywallScreen(content, composer, updatedChanged);
                return Unit.INSTANCE;
            case 3:
                updatedChanged = b_2.G(changedFlags | 1);
                WidgetUtilsKt.renderOnClickRow(content, composer, updatedChanged);
                return Unit.INSTANCE;
            case 4:
                updatedChanged = b_2.G(changedFlags | 1);
                AppComposables.ContentRow(content, composer, updatedChanged);
                return Unit.INSTANCE;
            default:
                updatedChanged = b_2.G(changedFlags | 1);
                WidgetUtilsKt.renderBannerSection(content, composer, updatedChanged);
                return Unit.INSTANCE;
        }
    }
}
