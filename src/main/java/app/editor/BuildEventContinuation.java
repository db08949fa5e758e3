/*
 * Keeps the working values of TaskRepository.createTask between its suspension points and restarts
 * that call with itself when resumed. The public fields are slots for values kept across a pause;
 * savedValue1 to savedValue4 hold theirs untyped.
 */
package app.editor;

import app.color.TaskColor;
import app.duration.DurationTick;
import app.model.Day;
import app.model.RecurringType;
import app.model.Task;
import app.model.TaskSymbol;
import app.model.TaskType;
import app.naming.TaskNameValue;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.joda.time.LocalTime;

public final class BuildEventContinuation extends ContinuationImpl {
    public TaskNameValue taskNameValue;
    public TaskType taskType;
    public LocalTime endTime;
    public String notes;
    public String description;
    public ArrayList alerts;
    public Integer offset;
    public TaskColor color;
    public RecurringType recurringType;
    public int startDayOffset;
    public int endDayOffset;
    public int interval;
    public int index;
    public int count;
    public boolean isAllDay;
    public boolean isInInbox;
    public Object result;
    /**
     * Resume state of createTask; OR with Integer.MIN_VALUE in invokeSuspend sets only bit 31, so
     * state 3 becomes 0x80000003.
     */
    public int label;
    public TaskRepository repository;
    public Task task;
    public String name;
    public LocalTime time;
    public DurationTick durationTick;
    public Object savedValue1;
    public Day day;
    public Day startDay;
    public Day endDay;
    public Object savedValue2;
    public List intervals;
    public Object savedValue3;
    public Object savedValue4;
    public TaskSymbol symbol;
    /**
     * Repository whose createTask is re-entered; set once in the constructor.
     */
    public final TaskRepository owner;

    public BuildEventContinuation(TaskRepository taskRepository, Continuation continuation) {
        super(continuation);
        this.owner = taskRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // Every object argument is null, so the resumed call depends on this object's fields; the
        // return may be COROUTINE_SUSPENDED if createTask pauses again.
        return this.owner.createTask(null, null, null, null, null, this);
    }
}
