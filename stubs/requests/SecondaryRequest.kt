// Shim: requests.SecondaryRequest is Blockstore's DeleteBytesRequest.
package requests

typealias SecondaryRequest = com.google.android.gms.auth.blockstore.DeleteBytesRequest
