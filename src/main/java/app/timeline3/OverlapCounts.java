/*
 * Suspend lambda that turns a map from keys to task groups into a map from the same keys to whole
 * numbers. For each task it takes one float from a2.o_2.y(duration, minDuration). It folds those
 * floats into the running list with each step clamped at zero, then stores the ceiling of the
 * value l9.n_2.l1 picks from that list. Keys keep the input map's iteration order because the
 * result is a LinkedHashMap.
 */
package app.timeline3;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.model.Task;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OverlapCounts extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Map groups;

  public OverlapCounts(Map groups, Continuation continuation) {
    super(2, continuation);
    this.groups = groups;
  }

  @Override
  public final Continuation create(Object object, Continuation continuation) {
    // Each run gets a fresh copy bound to the new continuation. Only the groups map is shared
    // between runs.
    return new OverlapCounts(this.groups, continuation);
  }

  @Override
  public final Object invoke(Object object, Object object1) {
    // The first argument is cast to CoroutineScope but is otherwise unused. The body runs at once
    // with Unit.
    return ((OverlapCounts) create((CoroutineScope) object, (Continuation) object1)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    Map map = this.groups;
    Map linkedMap = new LinkedHashMap<>(l9.A_2.P0(map.size()));

    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      Object key = entry.getKey();
      Iterable tasks = (Iterable) entry.getValue();
      ArrayList sizes = new ArrayList<>(l9.o_2.B0(tasks, 10));
      for (Task task : (Iterable<Task>) tasks) {
        float size = a2.o_2.y(task.duration, task.minDuration);
        sizes.add(new Float(size));
      }

      // Running total that never drops below zero; its peak, rounded up, is the group's value.
      List running = l9.u_2.m;
      for (Number number : (ArrayList<Number>) sizes) {
        float value = number.floatValue();
        Float last = (Float) l9.n_2.j1(running);
        // The clamp keeps every step non-negative. For example, a previous value of 1.5 plus -2.0
        // gives max(-0.5, 0) = 0.0, while 1.5 plus 0.75 gives 2.25.
        float max = Math.max((last != null ? last.floatValue() : 0.0F) + value, 0.0F);
        running = l9.n_2.p1(running, app.tasks.U_2.c0(new Float(max)));
      }

      Number peak = l9.n_2.l1(running);
      // The value is rounded up, so 2.25 gives 3 and exactly 2.0 stays 2. An empty group, or a
      // null result, gives 0.
      int count = peak != null ? (int) (float) Math.ceil(peak.floatValue()) : 0;
      linkedMap.put(key, new Integer(count));
    }

    return linkedMap;
  }
}
