/*
 * Item-content lambdas for Compose: each instance captures an int index and a target, and
 * invoke(composer, flags) either skips to the group end or renders. Variant 0 renders a toggle
 * bound to a Boolean MutableState and remembers a flip callback for it. The other variants look up
 * the index in an interval list reached through the target. They then invoke that interval's
 * stored content with the index made relative to the interval.
 */
package app.ui;

import app.section.SectionComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    // Selects which content this lambda renders.
    public final int variant;
    /**
     * Runtime type depends on variant: MutableState for 0, B.l_2 for 1, C.m_2 for 2, and E.v_2 for
     * any other value.
     */
    public final Object target;
    /**
     * Global position for variants 1 and up; variant 0 forwards it as the first int argument of
     * renderToggle.
     */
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
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composerImpl;
                // Skip when nothing changed and the composer is skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) $composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.target;
                    boolean checked = (Boolean) state.getValue();
                    androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) $composer;
                    // The remembered callback is read and stored inside this replace group, so the
                    // same remember slot is found again at the same position on the next
                    // composition.
                    impl.startReplaceGroup(861366228);
                    boolean changedInstance = impl.changed(state);
                    Object rememberedValue = impl.rememberedValue();
                    // A new StateSetter(state, 2), which flips the Boolean, is built only when the
                    // state object changed or the remembered slot holds d0.m_2.a; otherwise the
                    // earlier callback instance is reused.
                    if (changedInstance || rememberedValue == d0.m_2.a) {
                        rememberedValue = new StateSetter(state, 2);
                        impl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onCheckedChange = (Function0) rememberedValue;
                    impl.endReplaceGroup();
                    // checked was read before the callback was built, so it is the state value for
                    // this composition; the second int argument is fixed at 0.
                    SectionComposables.renderToggle(this.index, 0, impl, onCheckedChange, checked);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) obj;
                int flags = ((Number) obj2).intValue();
                // Content runs unless the two low flag bits equal 2 and the composer reports
                // skipping; for example, flags 2 while skipping skips, and flags 0 or 3 always
                // run.
                boolean execute = (flags & 3) != 2;
                int forceBit = flags & 1;
                androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) $composer2;
                if ((execute || !impl.getSkipping())) {
                    B.l_2 lazyItemProvider = (B.l_2) this.target;
                    D.r0_2 intervals = lazyItemProvider.b.c;
                    int i3 = this.index;
                    D.j_2 interval = intervals.c(i3);
                    // Makes the index relative to the found interval by subtracting its a_2; for
                    // example, index 7 in an interval whose a_2 is 5 gives 2.
                    int offset = i3 - interval.a_2;
                    l0.c_2 composable = ((B.g_2) interval.c).c;
                    Integer valueOf = offset;
                    Integer valueOf2 = 0;
                    // The stored content receives lazyItemProvider.c, the relative index, the
                    // composer and 0 as its flags.
                    composable.invoke(lazyItemProvider.c, valueOf, impl, valueOf2);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer $composer3 = (androidx.compose.runtime.Composer) obj;
                int flags = ((Number) obj2).intValue();
                boolean execute2 = (flags & 3) != 2;
                int forceBit = flags & 1;
                androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) $composer3;
                if ((execute2 || !impl.getSkipping())) {
                    D.r0_2 intervals = ((C.m_2) this.target).b.d;
                    int index = this.index;
                    // Same lookup as variant 1 but through the C.m_2 target; the stored content is
                    // then called with C.o_2.a as its first argument and 6 as flags instead of 0.
                    D.j_2 interval = intervals.c(index);
                    int i4 = index - interval.a_2;
                    ((C.j_2) interval.c).d.invoke(C.o_2.a, Integer.valueOf(i4), impl, Integer.valueOf(6));
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer $composer4 = (androidx.compose.runtime.Composer) obj;
                int flags = ((Number) obj2).intValue();
                boolean execute3 = (flags & 3) != 2;
                int forceBit = flags & 1;
                androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) $composer4;
                if ((execute3 || !impl.getSkipping())) {
                    D.r0_2 intervals = ((E.v_2) this.target).b.c;
                    int i6 = this.index;
                    D.j_2 slot = intervals.c(i6);
                    int offset2 = i6 - slot.a_2;
                    E.n_2 slotContent = (E.n_2) slot.c;
                    // Same lookup through the E.v_2 target; E.A_2.a is passed first and the flags
                    // are 0.
                    E.A_2 itemScope = E.A_2.a;
                    Integer valueOf3 = offset2;
                    Integer valueOf4 = 0;
                    slotContent.b.invoke(itemScope, valueOf3, impl, valueOf4);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
