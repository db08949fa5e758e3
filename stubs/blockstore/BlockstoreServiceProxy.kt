// Shim: blockstore.BlockstoreServiceProxy is Play services Blockstore's service proxy (transact and read the reply's exception).
package blockstore

import android.os.Parcel
import com.google.android.gms.internal.auth_blockstore.zzg

typealias BlockstoreServiceProxy = zzg

/** transactAndReadExceptionReturnVoid(code, data). */
fun zzg.transact(data: Parcel, code: Int) {
    val reply = Parcel.obtain()
    try {
        asBinder().transact(code, data, reply, 0)
        reply.readException()
    } finally {
        data.recycle()
        reply.recycle()
    }
}
