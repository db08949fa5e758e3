/*
 * Screen state for the loading phase, carrying only the selected day string. Both its timeline map
 * and its all-day task map are the shared object l9.v_2.m, not data held per instance. Hashing
 * therefore depends on selectedDay alone, and toString prints that shared object twice.
 */
package app.timeline3;

import java.util.Map;
import l9.v_2;

public final class LoadingState extends ScreenState {
   public final String selectedDay;

   public LoadingState(String selectedDay) {
      this.selectedDay = selectedDay;
   }

   public final String getSelectedDay() {
      return this.selectedDay;
   }

   public Map getTimeline() {
      return (Map)v_2.m;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoadingState)) {
         return false;
      } else {
         LoadingState state = (LoadingState)other;
         // selectedDay is dereferenced here, so a null day makes equals throw
         // NullPointerException, and hashCode does the same.
         if (!this.selectedDay.equals(state.selectedDay)) {
            return false;
         } else {
            java.util.Map emptyMap = v_2.m;
            if (!emptyMap.equals(emptyMap)) {
               return false;
            } else if (!emptyMap.equals(emptyMap)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   public Map getAllDayTasks() {
      return (Map)v_2.m;
   }

   public int hashCode() {
      // Multiplying by 31 twice gives selectedDay.hashCode() * 961. For example, a day hash of 2
      // yields 1922. States with equal day strings always hash alike.
      return this.selectedDay.hashCode() * 31 * 31;
   }

   public String toString() {
      return "Loading(selectedDay=" + this.selectedDay + ", timeline=" + (Map)v_2.m + ", allDayTasks=" + (Map)v_2.m + ")";
   }
}
