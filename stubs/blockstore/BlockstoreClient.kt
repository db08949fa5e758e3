// Shim: blockstore.BlockstoreClient is Play services Blockstore's client implementation.
package blockstore

typealias BlockstoreClient = com.google.android.gms.internal.auth_blockstore.zzaa
