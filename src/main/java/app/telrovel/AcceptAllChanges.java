/*
 * Immutable planner action that carries one TaskAnswer; equality and hash depend only on that
 * answer.
 */
package app.telrovel;

import app.model.TaskAnswer;

public final class AcceptAllChanges implements PlannerAction {
  public final TaskAnswer answer;

  public AcceptAllChanges(TaskAnswer taskAnswer) {
    this.answer = taskAnswer;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AcceptAllChanges)) {
      return false;
    }
    AcceptAllChanges acceptAllChanges = (AcceptAllChanges) obj;
    // Answers are compared by reference, so two null answers are equal and two non-null answers
    // must be the same instance.
    return this.answer == acceptAllChanges.answer;
  }

  @Override
  public final int hashCode() {
    TaskAnswer taskAnswer = this.answer;
    // A null answer hashes to 0, which keeps the hash consistent with equals treating two nulls as
    // equal.
    return taskAnswer == null ? 0 : taskAnswer.hashCode();
  }

  @Override
  public final String toString() {
    return "AcceptAllChanges(answer=" + answer + ")";
  }
}
