/*
 * Base screen state: a selected day plus timeline and all-day task maps.
 */
package app.timeline3;

import java.util.Map;

public abstract class ScreenState {
   public abstract Map getAllDayTasks();

   public abstract String getSelectedDay();

   public abstract Map getTimeline();
}
