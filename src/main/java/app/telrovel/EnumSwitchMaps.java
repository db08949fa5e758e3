/*
 * Builds lookup arrays once, at class load, that turn enum ordinals into dense case numbers so a
 * switch can run on small ints. Each slot is filled in its own try, so a missing enum constant
 * does not stop class initialisation.
 */
package app.telrovel;

import api.response.ChangeType;
import api.response.EntryKind;
import app.model.TaskAnswer;

// Ordinal lookup tables for switches over enums; only the TaskAnswer table is kept.
public abstract class EnumSwitchMaps {
  /**
   * Indexed by TaskAnswer ordinal: ordinal n holds n+1 for n from 0 to 3, so ordinal 2 gives case
   * 3. Any further slots stay 0.
   */
  public static final int[] taskAnswerSwitchMap;

  static {
    int[] changeTypes = new int[ChangeType.values().length];
    try {
      changeTypes[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ChangeType changeType = ChangeType.NEW;
      changeTypes[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ChangeType changeType = ChangeType.NEW;
      changeTypes[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      ChangeType changeType = ChangeType.NEW;
      changeTypes[3] = 4;
    } catch (NoSuchFieldError e) {}
    int[] entryKinds = new int[EntryKind.values().length];
    try {
      entryKinds[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      EntryKind.Companion companion = EntryKind.Companion;
      entryKinds[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      EntryKind.Companion companion = EntryKind.Companion;
      entryKinds[2] = 3;
    } catch (NoSuchFieldError e) {}
    int[] taskAnswers = new int[TaskAnswer.values().length];
    try {
      taskAnswers[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      // Reading TaskAnswer.OnlyThis is the step that can throw NoSuchFieldError; the catch skips
      // only this slot.
      TaskAnswer taskAnswer = TaskAnswer.OnlyThis;
      taskAnswers[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      TaskAnswer taskAnswer = TaskAnswer.OnlyThis;
      taskAnswers[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      TaskAnswer taskAnswer = TaskAnswer.OnlyThis;
      taskAnswers[3] = 4;
    } catch (NoSuchFieldError e) {}
    taskAnswerSwitchMap = taskAnswers;
  }
}
