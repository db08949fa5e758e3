/*
 * Raises the resetting flag while the syncer flushes pending work, and reports a failed result to
 * error tracking.
 */
package app.home2

import app.tracking.ErrorReports as BaseHelper

suspend fun resetDataCoroutine(viewModel: HomeViewModel) {
    viewModel.resetting.value = true
    try {
        val result = viewModel.syncer.flushPending()
        if (result.isFailure) {
            // A failure without an exception is still reported, using a fallback
            // IllegalStateException.
            val exception = result.exceptionOrNull() ?: IllegalStateException("Reset everywhere from advanced settings failed")
            BaseHelper.captureGestureException(viewModel.gestureTracker, exception)
        }
    } finally {
        // Runs even if flushPending throws or is cancelled, so loading in weekDayViews never stays
        // set.
        viewModel.resetting.value = false
    }
}
