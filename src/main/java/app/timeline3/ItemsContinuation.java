/*
 * Holds the state of TaskRepository.fetchAll while it is suspended, including the items list.
 * fetchAll is static and takes the repository as its first argument, so owner is kept here to pass
 * back in along with two nulls on resume.
 */
package app.timeline3;

import app.editor.TaskRepository;
import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemsContinuation extends ContinuationImpl {
  public final TaskRepository owner;
  public int label;
  public Object result;
  public ArrayList items;

  public ItemsContinuation(TaskRepository owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return TaskRepository.fetchAll(this.owner, null, null, this);
  }
}
