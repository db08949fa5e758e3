/*
 * A two-argument composable function that draws one of two contents for a MenuItem, chosen by
 * kind, which is fixed at construction. Kind 0 draws the item's value through ItemLabel.DEFAULT
 * with label padding. Any other kind draws MenuLayout.selector with list padding and a remembered
 * ItemCallback. Both branches skip their work when the low two bits of the flags equal 2 and the
 * Composer reports skipping, and both return k9.C_2.a.
 */
package app.ui4;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualRouteLambda implements Function2 {

    // Selects which of the two contents this lambda draws.
    public final int kind;
    public final MenuItem item;
    public final MenuState menuState;

    public DualRouteLambda(MenuItem menuItem, MenuState state, int kind) {
        this.kind = kind;
        this.item = menuItem;
        this.menuState = state;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
                int flags = ((Number) arg1).intValue();
                androidx.compose.runtime.Composer composerImpl0 = (androidx.compose.runtime.Composer) composer;
                // Flags 6 (binary 110) have low bits 2, so the group is skipped if getSkipping is
                // true; flags 5 have low bits 1 and always draw.
                if (((flags & 3) != 2 || !composerImpl0.getSkipping())) {
                    int value = this.item.getValue();
                    androidx.compose.ui.Modifier peso = androidx.compose.foundation.layout.a.l(p0.r_2.b, MenuLayout.LABEL_PADDING);
                    ItemLabel.DEFAULT.render(value, peso, this.menuState.style, composerImpl0, 3120);
                } else {
                    composerImpl0.skipToGroupEnd();
                }
                return k9.C_2.a;
            // Any kind other than 0 lands here, not just 1.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) arg0;
                int flags2 = ((Number) arg1).intValue();
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer2;
                if (((flags2 & 3) != 2 || !composerImpl.getSkipping())) {
                    androidx.compose.ui.Modifier peso2 = androidx.compose.foundation.layout.a.l(p0.r_2.b, MenuLayout.LIST_PADDING);
                    MenuItem menuItem = this.item;
                    int value2 = menuItem.getValue();

                    // The callback is rebuilt only when the composer reports the item changed or
                    // the slot holds d0.m_2.a. Otherwise the same ItemCallback instance is reused
                    // across recompositions.
                    boolean ff = composerImpl.changed(menuItem);

                    Object rememberedValue = composerImpl.rememberedValue();
                    if (ff || rememberedValue == d0.m_2.a) {
                        rememberedValue = new ItemCallback(menuItem, 0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function1 onDismiss = (Function1) rememberedValue;
                    MenuLayout.selector(peso2, value2, onDismiss, this.menuState, composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return k9.C_2.a;
        }
    }
}
