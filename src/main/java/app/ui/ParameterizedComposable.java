/*
 * Restart lambda for UiComposables.TimelineWeekLayout: the constructor captures sixteen values
 * plus two flag ints, and invoke replays the call with them and the current composer. The
 * constructor parameters map one to one, in order, onto the arguments of that call. Adding a
 * parameter therefore means changing the constructor, the fields and the call together.
 */
package app.ui;

import app.layout.TimelineLayout;
import app.ui2.UiComposables;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParameterizedComposable implements Function2 {
    public final List $activeDates;
    public final E.c_2 $columns;
    public final Function2 $content;
    public final boolean $initialScrollDone;
    public final boolean $isAnyOverlayOpen;
    public final androidx.compose.runtime.MutableState $lastScrollTimestamp;
    public final Map $shape;
    public final androidx.compose.ui.Modifier $this_BoxWithConstraints;
    public final TimelineLayout $timeline;
    public final Function0 $toggleInputState;
    public final androidx.compose.runtime.MutableState $todayIndex;
    public final Map $topPadding;
    public final androidx.compose.runtime.MutableState $visibleDatesIndices;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap $weekListStartDates;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap $weekListState;
    public final Function1 $zoomOut;
    /**
     * Flags for the first parameter group; invoke sets their low bit before passing them through
     * d0.b_2.G.
     */
    public final int $$changed;
    /**
     * Second flag word, passed through d0.b_2.G with no bit set and filling the last int parameter
     * of TimelineWeekLayout.
     */
    public final int $$dirty1;

    /**
     * Parameter names such as chatSettings and boundsMap do not match the fields they fill; the
     * assignments decide the mapping: chatSettings to $visibleDatesIndices, chatSettings2 to
     * $todayIndex, chatSettings3 to $lastScrollTimestamp, boundsMap to $weekListState, and
     * boundsMap2 to $weekListStartDates.
     */
    public ParameterizedComposable(androidx.compose.ui.Modifier layoutScope, boolean z, boolean z2, E.c_2 listConfig, androidx.compose.runtime.MutableState chatSettings, androidx.compose.runtime.MutableState chatSettings2, List list, Map map, Map map2, TimelineLayout timelineLayout, androidx.compose.runtime.MutableState chatSettings3, androidx.compose.runtime.snapshots.SnapshotStateMap boundsMap, androidx.compose.runtime.snapshots.SnapshotStateMap boundsMap2, Function1 function1, Function2 function2, Function0 function0, int i, int i2) {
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
        // The incoming flags are only checked as an Integer and then ignored; a null or
        // non-Integer value throws.
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int $changed = d0.b_2.G(this.$$changed | 1);
        int $dirty = d0.b_2.G(this.$$dirty1);
        E.c_2 listConfig = this.$columns;
        androidx.compose.runtime.MutableState chatSettings3 = this.$lastScrollTimestamp;
        Function2 function2 = this.$content;
        Function0 function0 = this.$toggleInputState;
        UiComposables.TimelineWeekLayout(this.$this_BoxWithConstraints, this.$isAnyOverlayOpen, this.$initialScrollDone, listConfig, this.$visibleDatesIndices, this.$todayIndex, this.$activeDates, this.$shape, this.$topPadding, this.$timeline, chatSettings3, this.$weekListState, this.$weekListStartDates, this.$zoomOut, function2, function0, $composer, $changed, $dirty);
        return Unit.INSTANCE;
    }
}
