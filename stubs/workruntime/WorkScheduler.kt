// Shim: workruntime.WorkScheduler is androidx.work.impl.WorkManagerImpl.
package workruntime

typealias WorkScheduler = androidx.work.impl.WorkManagerImpl
