/*
 * Value holder for a numbered group of overlapping tasks on a day, together with the group's
 * effective end time; equality, hashing and toString cover all four fields.
 */
package app.timeline3;

import java.util.ArrayList;

import org.joda.time.DateTime;

public final class TaskOverlapGroup {
    public final DateTime effectiveEndTime;
    public final String day;
    public final int groupId;
    public final ArrayList overlapTasks;

    public TaskOverlapGroup(int groupId, String day, ArrayList overlapTasks, DateTime effectiveEndTime) {
        this.groupId = groupId;
        this.day = day;
        this.overlapTasks = overlapTasks;
        this.effectiveEndTime = effectiveEndTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskOverlapGroup)) {
            return false;
        }
        TaskOverlapGroup taskOverlapGroup = (TaskOverlapGroup) obj;
        // overlapTasks uses ArrayList.equals, so the same tasks in a different order are unequal.
        // Joda DateTime.equals also requires the same chronology, so one instant in two zones
        // differs.
        return this.groupId == taskOverlapGroup.groupId && this.day.equals(taskOverlapGroup.day) && this.overlapTasks.equals(taskOverlapGroup.overlapTasks) && this.effectiveEndTime.equals(taskOverlapGroup.effectiveEndTime);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal groups give equal hashes.
        return this.effectiveEndTime.hashCode() + ((this.overlapTasks.hashCode() + A1.c_2.d(Integer.hashCode(this.groupId) * 31, this.day, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "TaskOverlapGroup(id=" + this.groupId + ", day=" + this.day + ", overlapTasks=" + this.overlapTasks + ", effectiveEndTime=" + this.effectiveEndTime + ")";
    }
}
