/*
 * Acts as a draw listener in one of two modes, fixed by the constructor that is used. Mode 0
 * invokes a callback on every draw and limits how often a SaveTask runs through a DrawThrottle.
 * Mode 1 acts on the first draw only: it adds a layout listener and posts a callback at the front
 * of the main looper's queue.
 */
package app.view

import callback.CategoryEvent
import dispatch.DaySelected
import tasks.SaveTask
import preferences.PreferencesEditor
import dates.DateProvider
import app.ui.navigation.NavigationState
import io.sentry.android.core.c_2
import io.sentry.android.core.internal.util.e_2

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

import java.io.Serializable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class DrawListener : ViewTreeObserver.OnDrawListener {

    /**
     * These fields are typed as Any so each mode can store different objects. onDraw casts them by
     * mode and throws ClassCastException if mode and contents do not match.
     */
    val action: Any
    val holder: Serializable
    val payload: Any
    // 0: throttled callback on every draw, 1: one-shot callback after the first draw
    val mode: Int

    constructor(view: View, editor: PreferencesEditor, dateProvider: DateProvider, minIntervalMillis: Long, callback: CategoryEvent, state: NavigationState) {
        action = callback
        holder = state
        payload = DrawThrottle(editor, dateProvider, minIntervalMillis)
        mode = 0
    }

    constructor(view: View, callback: c_2) {
        action = Handler(Looper.getMainLooper())
        holder = AtomicReference(view)
        payload = callback
        mode = 1
    }

    override fun onDraw() {
        when (mode) {
            0 -> {
                (action as CategoryEvent).invoke()
                val saveTask = SaveTask(this, 4)
                val throttle: DrawThrottle = payload as DrawThrottle
                val nowNanos = throttle.dateProvider.currentTimeNanos()
                val diff = nowNanos - throttle.lastRunTime

                // With minIntervalMillis 100 and 30 ms since the last run, the task is not run now
                // but posted 70 ms later.
                if (diff >= throttle.thresholdNanos) {
                    // getAndSet(true) lets only one draw claim the slot. runTracked clears the
                    // flag in its finally block.
                    if (!throttle.running.getAndSet(true)) {
                        throttle.runTracked(saveTask)
                    }
                } else {
                    if (!throttle.running.getAndSet(true)) {
                        val delayMs = TimeUnit.NANOSECONDS.toMillis(throttle.thresholdNanos - diff)
                        val handler = throttle.handlerHolder.handler as Handler
                        handler.postDelayed(DaySelected(1, throttle, saveTask), delayMs)
                    }
                }
            }

            else -> {
                // getAndSet(null) hands out the view only once, so later draws find null and do
                // nothing.
                val viewToMeasure: View? = (holder as AtomicReference<View?>).getAndSet(null)
                if (viewToMeasure != null) {
                    val vto = viewToMeasure.viewTreeObserver
                    val listener: e_2 = e_2(this, viewToMeasure)
                    vto.addOnGlobalLayoutListener(listener)
                    (action as Handler).postAtFrontOfQueue(payload as c_2)
                }
            }
        }
    }
}
