package app.ui;

import app.section.SectionComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda that takes a composer and an int flag word. index is either forwarded as-is or
 * used as an absolute position in the target's interval list.
 */
public final class ContentLambda implements Function2 {
    // Selects which content this lambda renders.
    public final int variant;
    public final Object target;
    public final int index;

    public ContentLambda(int index, int variant, Object target) {
        this.variant = variant;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                d0.n_2 $composer = (d0.n_2) obj;
                d0.s_2 composerImpl;
                // Skip when nothing changed and the composer is skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (d0.s_2) $composer).E()) {
                    composerImpl.X();
                } else {
                    d0.c0_2 state = (d0.c0_2) this.target;
                    boolean checked = (Boolean) state.getValue();
                    d0.s_2 impl = (d0.s_2) $composer;
                    impl.e0(861366228);
                    boolean changedInstance = impl.f(state);
                    Object rememberedValue = impl.P();
                    // A new StateSetter of variant 2, which flips the Boolean, is stored only when
                    // the check on state returns true or the stored slot equals d0.m_2.a.
                    // Otherwise the stored lambda is reused.
                    if (changedInstance || rememberedValue == d0.m_2.a) {
                        rememberedValue = new StateSetter(state, 2);
                        impl.p0(rememberedValue);
                    }
                    Function0 onCheckedChange = (Function0) rememberedValue;
                    impl.q(false);
                    SectionComposables.renderToggle(this.index, 0, impl, onCheckedChange, checked);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                d0.n_2 $composer2 = (d0.n_2) obj;
                int flags = ((Number) obj2).intValue();
                // Example: flags 2 gives execute false and forceBit 0, flags 3 gives true and 1,
                // and flags 0 gives true and 0.
                boolean execute = (flags & 3) != 2;
                int forceBit = flags & 1;
                d0.s_2 impl = (d0.s_2) $composer2;
                if (impl.U(forceBit, execute)) {
                    B.l_2 lazyItemProvider = (B.l_2) this.target;
                    D.r0_2 intervals = lazyItemProvider.b.c;
                    int i3 = this.index;
                    D.j_2 interval = intervals.c(i3);
                    // Makes the position relative to its interval: an interval starting at 10 with
                    // index 13 gives offset 3.
                    int offset = i3 - interval.a_2;
                    l0.c_2 composable = ((B.g_2) interval.c).c;
                    Integer valueOf = offset;
                    Integer valueOf2 = 0;
                    composable.invoke(lazyItemProvider.c, valueOf, impl, valueOf2);
                } else {
                    impl.X();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                d0.n_2 $composer3 = (d0.n_2) obj;
                int flags = ((Number) obj2).intValue();
                boolean execute2 = (flags & 3) != 2;
                int forceBit = flags & 1;
                d0.s_2 impl = (d0.s_2) $composer3;
                if (impl.U(forceBit, execute2)) {
                    D.r0_2 intervals = ((C.m_2) this.target).b.d;
                    int index = this.index;
                    D.j_2 interval = intervals.c(index);
                    // Same offset rule as branch 1. This branch passes 6 as the last argument
                    // where the others pass 0.
                    int i4 = index - interval.a_2;
                    ((C.j_2) interval.c).d.invoke(C.o_2.a, Integer.valueOf(i4), impl, Integer.valueOf(6));
                } else {
                    impl.X();
                }
                return Unit.INSTANCE;
            }
            default: {
                d0.n_2 $composer4 = (d0.n_2) obj;
                int flags = ((Number) obj2).intValue();
                boolean execute3 = (flags & 3) != 2;
                int forceBit = flags & 1;
                d0.s_2 impl = (d0.s_2) $composer4;
                if (impl.U(forceBit, execute3)) {
                    D.r0_2 intervals = ((E.v_2) this.target).b.c;
                    int i6 = this.index;
                    D.j_2 slot = intervals.c(i6);
                    int offset2 = i6 - slot.a_2;
                    // The interval's content must be an E.n_2, or this cast fails.
                    E.n_2 slotContent = (E.n_2) slot.c;
                    E.A_2 itemScope = E.A_2.a;
                    Integer valueOf3 = offset2;
                    Integer valueOf4 = 0;
                    slotContent.b.invoke(itemScope, valueOf3, impl, valueOf4);
                } else {
                    impl.X();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
