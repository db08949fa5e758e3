// Shim: requests.NullableRequest is Blockstore's RetrieveBytesRequest.
package requests

typealias NullableRequest = com.google.android.gms.auth.blockstore.RetrieveBytesRequest
