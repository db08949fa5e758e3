package app.tracking

import app.model.Task
import io.sentry.android.core.internal.gestures.g_2

/** Reports an error through the app's logger (BaseHelper.captureGestureException does the same). */
fun reportError(reporter: g_2, error: Throwable) = reporter.c(null, error)

/** Where a task comes from, for analytics: its source, or "local" for a task made in the app. */
fun taskSource(task: Task): String = task.source ?: "local"

/**
 * The error report under the helper name the editor's event handlers call (the same as
 * BaseHelper.captureGestureException, which cannot be built yet).
 */
object ErrorReports {
    fun captureGestureException(reporter: g_2, error: Throwable) = reportError(reporter, error)
}
