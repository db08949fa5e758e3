// Shim: blockstore.BlockstoreCallback is Play services Blockstore's callback binders: kind 0 gets a count, kind 1 a
// flag, kind 2 the retrieved bytes; each completes the task with the result or the status's exception.
package blockstore

import android.os.IBinder
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.internal.auth_blockstore.zzh
import com.google.android.gms.internal.auth_blockstore.zze
import com.google.android.gms.auth.blockstore.RetrieveBytesResponse
import com.google.android.gms.internal.auth_blockstore.zzn
import com.google.android.gms.tasks.TaskCompletionSource

@Suppress("UNCHECKED_CAST")
fun BlockstoreCallback(taskCompletionSource: TaskCompletionSource<*>, kind: Int): IBinder = when (kind) {
    0 -> object : zzn() {
        override fun zza(status: Status, count: Int) =
            TaskUtil.setResultOrApiException(status, count, taskCompletionSource as TaskCompletionSource<Int>)
    }
    1 -> object : zzh() {
        override fun zza(status: Status, result: Boolean) =
            TaskUtil.setResultOrApiException(status, result, taskCompletionSource as TaskCompletionSource<Boolean>)
    }
    else -> object : zze() {
        override fun zzb(status: Status, response: RetrieveBytesResponse) =
            TaskUtil.setResultOrApiException(status, response, taskCompletionSource as TaskCompletionSource<RetrieveBytesResponse>)
    }
}
