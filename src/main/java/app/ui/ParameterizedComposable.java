package app.ui;

import app.layout.TimelineLayout;
import app.ui2.UiComposables;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes TimelineWeekLayout with the sixteen captured values and two flag words.
 */
public final class ParameterizedComposable implements Function2 {
    public final List $activeDates;
    public final E.c_2 $columns;
    public final Function2 $content;
    public final boolean $initialScrollDone;
    public final boolean $isAnyOverlayOpen;
    public final d0.c0_2 $lastScrollTimestamp;
    public final Map $shape;
    public final p0.u_2 $this_BoxWithConstraints;
    public final TimelineLayout $timeline;
    public final Function0 $toggleInputState;
    public final d0.c0_2 $todayIndex;
    public final Map $topPadding;
    public final d0.c0_2 $visibleDatesIndices;
    public final n0.r_2 $weekListStartDates;
    public final n0.r_2 $weekListState;
    public final Function1 $zoomOut;
    public final int $$changed;
    public final int $$dirty1;

    /**
     * Parameter names do not match the fields, so go by the assignments: chatSettings fills
     * $visibleDatesIndices and boundsMap fills $weekListState, for example.
     */
    public ParameterizedComposable(p0.u_2 layoutScope, boolean z, boolean z2, E.c_2 listConfig, d0.c0_2 chatSettings, d0.c0_2 chatSettings2, List list, Map map, Map map2, TimelineLayout timelineLayout, d0.c0_2 chatSettings3, n0.r_2 boundsMap, n0.r_2 boundsMap2, Function1 function1, Function2 function2, Function0 function0, int i, int i2) {
        this.$this_BoxWithConstraints = layoutScope;
        this.$isAnyOverlayOpen = z;
        this.$initialScrollDone = z2;
        this.$columns = listConfig;
        this.$visibleDatesIndices = chatSettings;
        this.$todayIndex = chatSettings2;
        this.$activeDates = list;
        this.$shape = map;
        this.$topPadding = map2;
        this.$timeline = timelineLayout;
        this.$lastScrollTimestamp = chatSettings3;
        this.$weekListState = boundsMap;
        this.$weekListStartDates = boundsMap2;
        this.$zoomOut = function1;
        this.$content = function2;
        this.$toggleInputState = function0;
        this.$$changed = i;
        this.$$dirty1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.n_2 $composer = (d0.n_2) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word gets its lowest bit set; the second, from $$dirty1, goes
        // through G without it.
        int $changed = d0.b_2.G(this.$$changed | 1);
        int $dirty = d0.b_2.G(this.$$dirty1);
        E.c_2 listConfig = this.$columns;
        d0.c0_2 chatSettings3 = this.$lastScrollTimestamp;
        Function2 function2 = this.$content;
        Function0 function0 = this.$toggleInputState;
        // The argument order must follow TimelineWeekLayout's parameters, with the composer and
        // both flag words last.
        UiComposables.TimelineWeekLayout(this.$this_BoxWithConstraints, this.$isAnyOverlayOpen, this.$initialScrollDone, listConfig, this.$visibleDatesIndices, this.$todayIndex, this.$activeDates, this.$shape, this.$topPadding, this.$timeline, chatSettings3, this.$weekListState, this.$weekListStartDates, this.$zoomOut, function2, function0, $composer, $changed, $dirty);
        return Unit.INSTANCE;
    }
}
