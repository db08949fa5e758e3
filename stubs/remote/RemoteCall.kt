// Shim: remote.RemoteCall is Play services' RemoteCall (accept(client, taskCompletionSource)) in its erased form.
package remote

interface RemoteCall {
    fun accept(client: Any?, completion: Any?)
}
