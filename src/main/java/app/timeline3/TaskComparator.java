/*
 * Orders tasks by sortOrder when built with code 0 and by sortIndex for any other code, comparing
 * through a9.n_2.q. Both objects are cast to Task, so any other element type throws
 * ClassCastException.
 */
package app.timeline3;

import java.util.Comparator;
import app.model.Task;

public final class TaskComparator implements Comparator {
  public final int mComparator1;

  public TaskComparator(int comparator) {
    this.mComparator1 = comparator;
  }

  @Override
  public final int compare(Object first, Object second) {
    switch(this.mComparator1) {
      case 0:
        return a9.n_2.q(((Task)first).sortOrder, ((Task)second).sortOrder);
      default:
        return a9.n_2.q(((Task)first).sortIndex, ((Task)second).sortIndex);
    }
  }
}
