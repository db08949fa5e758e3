// Shim: requests.PrimaryRequest is Blockstore's StoreBytesData.
package requests

typealias PrimaryRequest = com.google.android.gms.auth.blockstore.StoreBytesData
