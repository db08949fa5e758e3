package app.tasks

import app.model.WeekDay
import util.defaultWeekStart

object TaskUtils {
    /** The first day of the week of the device's locale. */
    fun defaultWeekDay(): WeekDay = defaultWeekStart()
}
