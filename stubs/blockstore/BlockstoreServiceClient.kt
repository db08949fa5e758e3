// Shim: blockstore.BlockstoreServiceClient is Play services Blockstore's GmsClient (p = getService()).
package blockstore

import android.os.IInterface
import com.google.android.gms.internal.auth_blockstore.zzf

typealias BlockstoreServiceClient = zzf

/** getService(). */
fun zzf.p(): IInterface = service
