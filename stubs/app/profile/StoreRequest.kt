// Shim: app.profile.StoreRequest is androidx.datastore.core.CorruptionException.
package app.profile

typealias StoreRequest = androidx.datastore.core.CorruptionException
