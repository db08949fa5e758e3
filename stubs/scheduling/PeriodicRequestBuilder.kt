// Shim: scheduling.PeriodicRequestBuilder is androidx.work.PeriodicWorkRequest.Builder (R8-merged constructor; kind 1 = periodic).
package scheduling

import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import java.util.concurrent.TimeUnit

/** A periodic request builder for [workerClass]; the caller sets the interval and flex on its spec. */
fun PeriodicRequestBuilder(kind: Int, workerClass: Class<out ListenableWorker>): PeriodicWorkRequest.Builder =
    PeriodicWorkRequest.Builder(workerClass, PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
