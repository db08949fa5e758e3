/*
 * Stores strings, an alerts list, a RecurringType, two flags, three ints and twelve untyped slots
 * across suspensions of TaskRepository.buildTask, and restarts buildTask with itself on resume.
 */
package app.editor;

import app.model.RecurringType;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateRepeatContinuation extends ContinuationImpl {
    public String description;
    public String notes;
    public ArrayList alerts;
    public RecurringType recurringType;
    public boolean isRecurring;
    public boolean isAllDay;
    public int startIndex;
    public int endIndex;
    public int step;
    public Object result;
    /**
     * Negative once the flag is set, because Integer.MIN_VALUE is the sign bit.
     */
    public int label;
    public TaskRepository repository;
    public String name;
    public Object savedValue1;
    public Object savedValue2;
    public Object savedValue3;
    public Object savedValue4;
    public Object savedValue5;
    public Object savedValue6;
    public Object savedValue7;
    public Object savedValue8;
    public Object savedValue9;
    public Object savedValue10;
    public Object savedValue11;
    public Object savedValue12;
    /**
     * Repository whose buildTask is re-entered; fixed once in the constructor.
     */
    public final TaskRepository owner;

    public UpdateRepeatContinuation(TaskRepository taskRepository, Continuation continuation) {
        super(continuation);
        this.owner = taskRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags re-entry into the suspended call
        this.label |= Integer.MIN_VALUE;
        // Eight null arguments and false are passed alongside this object; the return may be
        // COROUTINE_SUSPENDED, and otherwise it is the finished result of buildTask.
        return this.owner.buildTask(null, null, null, null, null, null, null, null, false, this);
    }
}
