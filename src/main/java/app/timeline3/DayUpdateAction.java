/*
 * Four-argument suspend lambda that, for each (previous, current, next) triple of timeline
 * entities, appends rows to a list that the caller owns and that is changed in place. Every call
 * adds a TaskDraft for previous. When next is non-null it also adds an AllDayTaskItem built from
 * the repository's segment factory. The nullness of current picks a branch, but the two branches
 * that share the same next do the same work.
 */
package app.timeline3;

import kotlin.ResultKt;
import app.editor.TaskRepository;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class DayUpdateAction extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
  public TimelineTaskViewEntity previous;
  public TimelineTaskViewEntity current;
  public TimelineTaskViewEntity next;
  public final ArrayList actions;
  public final TaskRepository owner;
  public final String name;

  public DayUpdateAction(ArrayList actions, TaskRepository owner, String name, Continuation continuation) {
    super(4, continuation);
    this.actions = actions;
    this.owner = owner;
    this.name = name;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
    // Each call builds its own instance and stores the three entities on that copy, so this shared
    // instance keeps no per-call data. The fourth argument is the continuation.
    DayUpdateAction action = new DayUpdateAction(this.actions, this.owner, this.name, (Continuation)p4);
    action.previous = (TimelineTaskViewEntity)p1;
    action.current = (TimelineTaskViewEntity)p2;
    action.next = (TimelineTaskViewEntity)p3;
    Unit unit = Unit.INSTANCE;
    // The body runs at once and its return value is dropped, so invoke always returns Unit.
    action.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    TimelineTaskViewEntity previous = this.previous;
    TimelineTaskViewEntity current = this.current;
    TimelineTaskViewEntity next = this.next;
    ArrayList listTimeline = this.actions;
    // Example: (a, null, b) adds TaskDraft(a) and then AllDayTaskItem(create(name, a, b)), while
    // (a, c, null) adds only TaskDraft(a).
    if (current == null && next == null) {
      listTimeline.add(new TaskDraft(previous));
    } else if (current == null && next != null) {
      listTimeline.add(new TaskDraft(previous));
      // The repository's database field is cast to the segment factory, so any other type stored
      // there throws ClassCastException.
      TimelineSegment segment = ((e6.TimelineSegmentFactory)this.owner.database).create(this.name, previous, next);
      listTimeline.add(new AllDayTaskItem(segment));
    } else if (current != null && next == null) {
      listTimeline.add(new TaskDraft(previous));
    } else if (current != null && next != null) {
      listTimeline.add(new TaskDraft(previous));
      TimelineSegment segment = ((e6.TimelineSegmentFactory)this.owner.database).create(this.name, previous, next);
      listTimeline.add(new AllDayTaskItem(segment));
    }

    return Unit.INSTANCE;
  }
}
