package app.view

import preferences.PreferencesEditor
import dates.DateProvider
import tasks.SaveTask

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class DrawThrottle(
    val handlerHolder: PreferencesEditor,
    val dateProvider: DateProvider,
    time: Long
) {
    val thresholdNanos: Long = TimeUnit.MILLISECONDS.toNanos(time)

    // Track the last run time and scheduled flag to prevent duplicates
    var lastRunTime: Long = 0
    val running = AtomicBoolean(false)

    fun runTracked(saveTask: SaveTask) {
        try {
            // The timestamp is taken before the task runs, so the threshold is measured between
            // task starts, not completions.
            lastRunTime = dateProvider.currentTimeNanos()
            saveTask.run()
        } finally {
            // Allow next event once finished
            running.set(false)
        }
    }
}
