/*
 * Suspend effect that keeps the selected day in step with a horizontal pager. It logs the pager's
 * current page, the selected index, the flag labelled isScrolling and the settled page. Then, when
 * the pager is not scrolling and the settled page differs from the selected index, it calls a(9)
 * on the HapticFeedback and passes the day at that page to onSelectDay. create copies the five
 * captured values onto a new continuation, and invoke runs the body once per call.
 */
package app.timeline3;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import android.util.Log;
import app.glance.util.LayoutUtils;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagerSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {
  public final E.c_2 pagerState;
  public final MutableState days;
  public final Function1 onSelectDay;
  public final MutableState selectedIndex;
  public final androidx.compose.ui.hapticfeedback.HapticFeedback analytics;

  public PagerSyncEffect(E.c_2 pagerState, androidx.compose.ui.hapticfeedback.HapticFeedback analytics, Function1 onSelectDay, MutableState selectedIndex, MutableState days, Continuation continuation) {
    super(2, continuation);
    this.pagerState = pagerState;
    this.analytics = analytics;
    this.onSelectDay = onSelectDay;
    this.selectedIndex = selectedIndex;
    this.days = days;
  }

  @Override
  public final Continuation create(Object object, Continuation continuation) {
    return new PagerSyncEffect(this.pagerState, this.analytics, this.onSelectDay, this.selectedIndex, this.days, continuation);
  }

  @Override
  public final Object invoke(Object object, Object object1) {
    return ((PagerSyncEffect) this.create((CoroutineScope) object, (Continuation) object1)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // The pager state is cast to E.J_2 to read its page members, so any other implementation
    // throws ClassCastException.
    E.J_2 pager = (E.J_2)this.pagerState;
    StringBuilder message = new StringBuilder();
    message.append("[2 UI->VM] Current page: ");
    message.append(pager.k());
    message.append(" | current selected day index: ");
    message.append(LayoutUtils.readIntState(this.selectedIndex));
    message.append(" | isScrolling ");
    message.append(pager.k.b());
    message.append(" | page settled ");
    message.append(((Number)pager.u.getValue()).intValue());
    Log.d("timeline", message.toString());
    // The settled page is read again after logging. This second read is the one used for the
    // comparison and the list lookup.
    int settledPage = ((Number)pager.u.getValue()).intValue();
    // Once the pager has settled on another page, select that page's day.
    if (!pager.k.b() && settledPage != LayoutUtils.readIntState(this.selectedIndex)) {
      MutableState days = this.days;
      // The settled page is used directly as an index into days. A page at or beyond the list size
      // throws IndexOutOfBoundsException. For example, settled page 3 with four days picks the
      // fourth day.
      Log.d("timeline", "[2 UI->VM] Trigger select day " + ((List)days.getValue()).get(settledPage));
      // The feedback call comes before onSelectDay, so it happens even if the selection callback
      // throws.
      this.analytics.a(9);
      // The list is read from the state again here, so the logged day and the passed day come from
      // two separate reads.
      Object day = ((List)days.getValue()).get(settledPage);
      this.onSelectDay.invoke(day);
    }

    return Unit.INSTANCE;
  }
}
