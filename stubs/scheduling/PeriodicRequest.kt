// Shim: scheduling.PeriodicRequest is androidx.work.PeriodicWorkRequest.
package scheduling

typealias PeriodicRequest = androidx.work.PeriodicWorkRequest
