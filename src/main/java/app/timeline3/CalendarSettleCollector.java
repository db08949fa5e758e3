/*
 * Turns calendar settle signals into a week selection. A Pair of an Int and a Boolean is acted on
 * only when the flag is false and the Int is zero, and only if isSyncedFromPager is false;
 * otherwise the settle is just logged. The laid-out item nearest the midpoint supplies an index.
 * When that index differs from currentWeekIndex, the collector moves the same number of whole
 * weeks through the weeks list and passes the WeekDayKey it finds to onWeekSelected. emit never
 * suspends and always returns Unit.
 */
package app.timeline3;

import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class CalendarSettleCollector implements FlowCollector {
    public final MutableState currentWeekIndex;
    public final Function1 onWeekSelected;
    public final B.E_2 pagerState;
    public final E.c_2 weekConfig;
    public final MutableState weeks;
    public final MutableState isSyncedFromPager;

    public CalendarSettleCollector(B.E_2 pagerState, E.c_2 weekConfig, Function1 onWeekSelected, MutableState isSyncedFromPager, MutableState currentWeekIndex, MutableState weeks) {
        this.pagerState = pagerState;
        this.weekConfig = weekConfig;
        this.onWeekSelected = onWeekSelected;
        this.isSyncedFromPager = isSyncedFromPager;
        this.currentWeekIndex = currentWeekIndex;
        this.weeks = weeks;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Object closestItem;
        Pair pair = (Pair) obj;
        int intValue = ((Number) pair.getFirst()).intValue();
        boolean booleanValue = ((Boolean) pair.getSecond()).booleanValue();
        Unit unit = Unit.INSTANCE;
        // Any other pair, such as a true flag or a non-zero Int, falls through and returns Unit
        // with no state change.
        if (!booleanValue && intValue == 0) {
            if (((Boolean) this.isSyncedFromPager.getValue()).booleanValue()) {
                Log.d("timeline", "[3 UI->VM] Ignore calendar settle because it was synced from pager");
            } else {
                B.s_2 state = this.pagerState.h();
                // The midpoint uses integer division: l=100 and m=901 give (801 / 2) + 100 = 500.
                int start = state.l;
                // Center of the viewport; the visible item closest to it wins
                int center = (state.m - start) / 2 + start;
                Iterator it = ((Iterable) state.k).iterator();
                // With no laid-out items closestItem stays null, which later falls back to index
                // 1.
                if (!it.hasNext()) {
                    closestItem = null;
                } else {
                    Object next = it.next();
                    // A single item skips the loop; otherwise a later item replaces the best only
                    // when it is strictly closer, so on a tie the earlier item wins.
                    if (it.hasNext()) {
                        B.t_2 firstItem = (B.t_2) next;
                        // Distance is |p + q/2 - center|; p=300 and q=200 against center 500 give
                        // 100.
                        int abs = Math.abs((firstItem.q / 2 + firstItem.p) - center);
                        do {
                            Object next2 = it.next();
                            B.t_2 item = (B.t_2) next2;
                            int abs2 = Math.abs((item.q / 2 + item.p) - center);
                            if (abs > abs2) {
                                next = next2;
                                abs = abs2;
                            }
                        } while (it.hasNext());
                    }
                    closestItem = next;
                }
                B.t_2 closest = (B.t_2) closestItem;
                int i = 1;
                if (closest != null) {
                    i = closest.a_2;
                }
                State weekIndexState = this.currentWeekIndex;
                Log.d("timeline", "[3 UI->VM] Calendar state final index " + i + " | current week index " + ((Number) weekIndexState.getValue()).intValue());
                // Equal indices mean the settle landed on the current week, so nothing is
                // selected.
                if (i != ((Number) weekIndexState.getValue()).intValue()) {
                    // Offset into weeks is the week difference times seven plus weekConfig.k():
                    // index 5, current week 3 and k() of 2 give 16.
                    int dayIndex = (i - ((Number) weekIndexState.getValue()).intValue()) * 7 + this.weekConfig.k();
                    State weeksState = this.weeks;
                    // The computed offset and the bounds 0 and size - 1 go through A, and its
                    // result indexes weeks to pick the WeekDayKey sent to onWeekSelected.
                    int targetIndex = com.google.android.gms.internal.play_billing.r0_2.A(dayIndex, 0, ((List) weeksState.getValue()).size() - 1);
                    WeekDayKey weekDayKey = (WeekDayKey) ((List) weeksState.getValue()).get(targetIndex);
                    Log.d("timeline", "[3 UI->VM] Week Swipe Settle: Moving to " + weekDayKey.day);
                    this.onWeekSelected.invoke(weekDayKey);
                }
            }
        }
        return unit;
    }
}
