/*
 * Stores values of TaskRepository.loadTasks across its suspension points, including rule, tick,
 * symbol, task name and type, start and end times, plus five untyped savedValue slots; resuming
 * records the result and calls loadTasks again with this object.
 */
package app.editor;

import app.color.TaskColor;
import app.duration.DurationTick;
import app.model.RecurringType;
import app.model.TaskSymbol;
import app.model.TaskType;
import app.naming.TaskName;
import app.recurrence.RecurrenceRule;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.joda.time.LocalTime;

public final class LoadRecurrenceContinuation extends ContinuationImpl {
    public String description;
    public ArrayList entity;
    public TaskColor color;
    public RecurringType recurringType;
    public boolean isAllDay;
    public int index;
    public int offset;
    public Object result;
    /**
     * Holds the resume point of loadTasks; after the OR in invokeSuspend it is negative, e.g.
     * state 1 reads as Integer.MIN_VALUE + 1.
     */
    public int label;
    public TaskRepository repository;
    public RecurrenceRule rule;
    public DurationTick tick;
    public Object savedValue1;
    public Object savedValue2;
    public Object savedValue3;
    public Object savedValue4;
    public Object savedValue5;
    public TaskSymbol symbol;
    public TaskName taskName;
    public TaskType taskType;
    public LocalTime startTime;
    public LocalTime endTime;
    public String name;
    /**
     * TaskRepository whose loadTasks is resumed; fixed at construction.
     */
    public final TaskRepository owner;

    public LoadRecurrenceContinuation(TaskRepository taskRepository, Continuation continuation) {
        super(continuation);
        this.owner = taskRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // Returns loadTasks' own result, which is COROUTINE_SUSPENDED when it pauses again.
        return this.owner.loadTasks(null, this);
    }
}
