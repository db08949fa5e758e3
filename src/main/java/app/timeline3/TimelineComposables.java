/*
 * Holds two shared composable lambdas, each built from a fixed key and one of RestartSkipper's two
 * instances, once when the class is loaded.
 */
package app.timeline3;

import l0.c_2;

public abstract class TimelineComposables {
  public static final c_2 dayPickerLambda;
  public static final c_2 taskListLambda;

  static {
    dayPickerLambda = new c_2(1879718605, RestartSkipper.plain, false);
    taskListLambda = new c_2(-2050248860, RestartSkipper.reusable, false);
  }
}
