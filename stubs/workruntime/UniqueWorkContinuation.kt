// Shim: workruntime.UniqueWorkContinuation is androidx.work.impl.WorkContinuationImpl.
package workruntime

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl

/** A continuation of unique work [name]; [policy] is the unboxed ExistingWorkPolicy (ordinal + 1). */
fun UniqueWorkContinuation(workManager: WorkManagerImpl, name: String, policy: Int, requests: List<WorkRequest>): WorkContinuationImpl =
    WorkContinuationImpl(workManager, name, ExistingWorkPolicy.values()[policy - 1], requests)
