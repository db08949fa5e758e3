/*
 * Value event carrying a day as a long, with equality, hashing and the text form all based on that
 * one number.
 */
package app.timeline3;

import app.glance.util.TaskEvent;

public final class SelectDayAction extends TaskEvent {
   public final long day;

   public SelectDayAction(long day) {
      this.day = day;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SelectDayAction)) {
         return false;
      } else {
         SelectDayAction action = (SelectDayAction)other;
         boolean same;
         // Equal day values make equal events. For example, two events for 1000L compare equal and
         // hash alike through Long.hashCode.
         if (this.day == action.day) {
            same = true;
         } else {
            same = false;
         }

         return same;
      }
   }

   public int hashCode() {
      return Long.hashCode(this.day);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text label reads SelectDayFromCalendar, not the class name.
      builder.append("SelectDayFromCalendar(day=");
      builder.append(this.day);
      builder.append(")");
      return builder.toString();
   }
}
