package app.ui4;

/**
 * One class serves both contents: kind 0 draws the item label, and any other kind draws the
 * selector.
 */
public final class DualRouteLambda implements z9.n_2 {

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
                d0.n_2 composer = (d0.n_2) arg0;
                int flags = ((Number) arg1).intValue();
                d0.s_2 composerImpl0 = (d0.s_2) composer;
                // The draw runs only when U accepts the low flag bit and whether flags & 3 differs
                // from 2; otherwise X is called and nothing is drawn.
                if (composerImpl0.U(flags & 1, (flags & 3) != 2)) {
                    int value = this.item.getValue();
                    p0.u_2 peso = androidx.compose.foundation.layout.a.l(p0.r_2.b, MenuLayout.LABEL_PADDING);
                    ItemLabel.DEFAULT.render(value, peso, this.menuState.style, composerImpl0, 3120);
                } else {
                    composerImpl0.X();
                }
                return k9.C_2.a;
            // This covers every kind other than 0, not only 1.
            default:
                d0.n_2 composer2 = (d0.n_2) arg0;
                int flags2 = ((Number) arg1).intValue();
                d0.s_2 composerImpl = (d0.s_2) composer2;
                if (composerImpl.U(flags2 & 1, (flags2 & 3) != 2)) {
                    p0.u_2 peso2 = androidx.compose.foundation.layout.a.l(p0.r_2.b, MenuLayout.LIST_PADDING);
                    MenuItem menuItem = this.item;
                    int value2 = menuItem.getValue();

                    boolean ff = composerImpl.f(menuItem);

                    // The callback is rebuilt only when f reports menuItem as changed or nothing
                    // was stored yet; a new menuState alone reuses the stored callback.
                    Object rememberedValue = composerImpl.P();
                    if (ff || rememberedValue == d0.m_2.a) {
                        rememberedValue = new ItemCallback(menuItem, 0);
                        composerImpl.p0(rememberedValue);
                    }
                    z9.k_2 onDismiss = (z9.k_2) rememberedValue;
                    MenuLayout.selector(peso2, value2, onDismiss, this.menuState, composerImpl, 6);
                } else {
                    composerImpl.X();
                }
                return k9.C_2.a;
        }
    }
}
